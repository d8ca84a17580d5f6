// Stand-in for the ads SDK's app open ad proxy.
package ads;

import android.os.IBinder;

public final class AppOpenAdProxy extends BinderProxy {
    public AppOpenAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }
}
