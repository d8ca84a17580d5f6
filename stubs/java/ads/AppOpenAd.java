// Stand-in for the ads SDK's AppOpenAd: the ad's proxy and its full-screen callback stub.
package ads;

public final class AppOpenAd {
    public final AppOpenAdProxy proxy;
    public final AppOpenFullScreenCallbackStub callbackStub = new AppOpenFullScreenCallbackStub();

    public AppOpenAd(AppOpenAdProxy proxy) {
        this.proxy = proxy;
    }
}
