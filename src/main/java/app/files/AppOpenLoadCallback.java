package app.files;

import android.util.Log;

import java.util.Date;

public final class AppOpenLoadCallback extends o2.a_2{
    public AppOpenLoadCallback(AppOpenAdManager manager){
        super();
        this.manager = manager;
    }

    @Override
    public final void A(v1.k_2 error){
        // Clears the loading flag on failure so the next loadAd call can retry.
        manager.loading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.b);
    }

    @Override
    public final void B(Object appOpenAd){
        final r2.f_2 adWrapper;
        final AppOpenAdManager self;
        adWrapper = (r2.f_2)appOpenAd;
        self = manager;
        self.loadedAd = adWrapper;
        self.loading = false;
        // The load time starts the four-hour window checked by isAdAvailable.
        self.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public final AppOpenAdManager manager;
}
