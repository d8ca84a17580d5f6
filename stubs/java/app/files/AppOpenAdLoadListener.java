// Stand-in for the ads SDK's AppOpenAd.AppOpenAdLoadCallback.
package app.files;

public abstract class AppOpenAdLoadListener {
    public abstract void onAdFailedToLoad(ads.LoadAdError error);

    public abstract void onAdLoaded(Object appOpenAd);
}
