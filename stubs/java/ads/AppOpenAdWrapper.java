// Stand-in for the ads SDK's AppOpenAd: the ad's proxy and its full-screen callback stub.
package ads;

public final class AppOpenAdWrapper {
    public final AppOpenAdProxy a;
    public final AppOpenFullScreenCallbackStub b = new AppOpenFullScreenCallbackStub();

    public AppOpenAdWrapper(AppOpenAdProxy proxy) {
        a = proxy;
    }
}
