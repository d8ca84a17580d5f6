/*
 * Handles the full-screen lifecycle of a shown app-open ad for AppOpenAdManager. Dismissal and
 * failure are handled the same way: the cached ad is dropped, showing is cleared, the listener is
 * notified, and a new load starts using the stored activity.
 */
package app.files;

import android.app.Activity;
import android.util.Log;

public final class AppOpenShowCallback extends ads.FullScreenContentCallback{
    public AppOpenShowCallback(Activity activity, AppOpenAdManager manager, AdClosedListener callback){
        super();
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent(){
        manager.loadedAd = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        callback.onAdClosed();
        // Runs only after loadedAd is nulled, because loadAd returns early while an ad still
        // counts as available.
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ads.AdError error){
        manager.loadedAd = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.message);
        callback.onAdClosed();
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent(){
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    public final AppOpenAdManager manager;
    public final AdClosedListener callback;
    public final Activity activity;
}
