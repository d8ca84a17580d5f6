// Stand-in for the ads SDK's proxy to a loaded unified native ad.
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UnifiedNativeAdProxy extends BinderProxy {
    public UnifiedNativeAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    /** Transaction 31 returns the media content binder, or null. */
    public final IBinder getMediaContent() throws RemoteException {
        Parcel reply = transactForReply(obtainRequest(), 31);
        IBinder content = reply.readStrongBinder();
        reply.recycle();
        return content;
    }
}
