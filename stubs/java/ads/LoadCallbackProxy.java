// Stand-in for the ads SDK's proxy to an ad load callback; transaction 3 carries a load error, as
// AppOpenAdLoadCallbackStub reads it.
package ads;

import android.os.IBinder;

public final class LoadCallbackProxy extends BinderProxy {
    public LoadCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }
}
