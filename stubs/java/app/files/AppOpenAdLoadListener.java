// Stand-in for the ads SDK's AppOpenAd.AppOpenAdLoadCallback.
package app.files;

public abstract class AppOpenAdLoadListener {
    public abstract void onAdFailedToLoad(v1.k_2 error);

    public abstract void onAdLoaded(Object appOpenAd);
}
