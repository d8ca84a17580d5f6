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
        // Clears the loading flag on failure so the next loadAd call can retry.
        manager.loading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.message);
    }

    @Override
    public final void onAdLoaded(Object appOpenAd){
        final ads.AppOpenAdWrapper adWrapper;
        final AppOpenAdManager self;
        adWrapper = (ads.AppOpenAdWrapper)appOpenAd;
        self = manager;
        self.loadedAd = adWrapper;
        self.loading = false;
        // The load time starts the four-hour window checked by isAdAvailable.
        self.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public final AppOpenAdManager manager;
}
