// Stand-in for the ads SDK's native ad image binder: answers NativeAdImageProxy's transactions.
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import wrappers.ObjectWrapper;

public final class NativeImageStub extends BinderStub implements NativeAdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeImageStub(Drawable drawable, Uri uri, double scale, int width, int height) {
        super(NativeAdImageProxy.DESCRIPTOR);
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code < 1 || code > 5) {
            return false;
        }
        reply.writeNoException();
        if (code == 1) {
            ParcelUtil.writeBinder(reply, drawable == null ? null : new ObjectWrapper(drawable));
        } else if (code == 2) {
            ParcelUtil.writeParcelable(reply, uri);
        } else if (code == 3) {
            reply.writeDouble(scale);
        } else {
            reply.writeInt(code == 4 ? width : height);
        }
        return true;
    }
}
