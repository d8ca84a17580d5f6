/*
 * Records the result of an app-open ad load on the owning AppOpenAdManager and clears its loading
 * flag whatever the outcome.
 */
package app.files;

import android.util.Log;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAdLoadListener{
    public AppOpenLoadCallback(AppOpenAdManager manager){
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(ads.LoadAdError error){
        manager.loading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.message);
    }

    @Override
    public final void onAdLoaded(Object appOpenAd){
        manager.loadedAd = (ads.AppOpenAd)appOpenAd;
        manager.loading = false;
        // Starts the four-hour window that isAdAvailable checks.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public final AppOpenAdManager manager;
}
