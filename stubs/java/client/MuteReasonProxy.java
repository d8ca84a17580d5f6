// Stand-in for the ads SDK's proxy to a "mute this ad" reason.
package client;

import android.os.IBinder;

public final class MuteReasonProxy extends ads.BinderProxy implements MuteReason {
    public MuteReasonProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }
}
