// Stand-in for the ads SDK's native ad image as the app sees it, read once over binder.
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import wrappers.ObjectWrapper;

public final class NativeImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeImage(NativeAdImage image) {
        NativeAdImageProxy proxy = new NativeAdImageProxy(image.asBinder());
        Drawable drawable = null;
        Uri uri = null;
        double scale = 1.0;
        int width = -1;
        int height = -1;
        // A failed call is logged; what was read before it is kept, the rest keeps its default.
        try {
            Parcel reply = proxy.transactForReply(proxy.obtainRequest(), 1);
            drawable = (Drawable) ObjectWrapper.unwrap(ObjectWrapper.asInterface(reply.readStrongBinder()));
            reply.recycle();
            reply = proxy.transactForReply(proxy.obtainRequest(), 2);
            uri = (Uri) ParcelUtil.readParcelable(reply, Uri.CREATOR);
            reply.recycle();
            reply = proxy.transactForReply(proxy.obtainRequest(), 3);
            scale = reply.readDouble();
            reply.recycle();
            reply = proxy.transactForReply(proxy.obtainRequest(), 4);
            width = reply.readInt();
            reply.recycle();
            reply = proxy.transactForReply(proxy.obtainRequest(), 5);
            height = reply.readInt();
            reply.recycle();
        } catch (RemoteException ex) {
            AdsLog.logErrorWithCause("", ex);
        }
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
