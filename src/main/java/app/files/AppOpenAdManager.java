/*
 * Keeps at most one app-open ad, treats it as usable for four hours after loading, and shows it
 * over an activity. The loadedAd, loading, showing and loadTime fields are shared state.
 * AppOpenLoadCallback writes them when a load ends. AppOpenShowCallback writes them when a shown
 * ad is dismissed or fails, and then starts the next load. Before loading, loadAd runs
 * ThreadChecks.checkMainThread and uses two flag values to choose between a background load and a
 * direct load.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import ads.AdExecutors;
import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdsLog;
import ads.AppOpenAdFlags;
import ads.AppOpenAdLoadTask;
import ads.FlagStore;

import checks.ThreadChecks;

public final class AppOpenAdManager{
    public ads.AppOpenAd loadedAd = null;
    /**
     * True from the start of a load until AppOpenLoadCallback reports either outcome.
     */
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0L;

    public final boolean isAdAvailable(){
        // The comparison is strict. An ad loaded 3h59m ago is available; one loaded exactly 4
        // hours (14,400,000 ms) ago is not.
        return loadedAd != null && (new Date().getTime() - loadTime < 4 * 3600000L); //4 hours
    }

    public final void loadAd(Context context){
        AdRequest request;
        AppOpenLoadCallback callback;

        // Avoids overlapping loads and avoids replacing an ad that is still fresh.
        if (loading || isAdAvailable()){
            return;
        }
        loading = true;

        request = new AdRequest(new AdRequestBuilder());
        callback = new AppOpenLoadCallback(this);
        if(context == null){
            throw new NullPointerException("Context cannot be null.");
        }
        ThreadChecks.checkMainThread();
        FlagStore.install(context);
        // Both flag values must be true to hand the load to the background executor; otherwise the
        // loader starts from this thread.
        if((Boolean)AppOpenAdFlags.BG_THREAD_LOAD_ENABLED.getValue() &&
                (Boolean)ads.FlagRegistry.instance.read(AppOpenAdFlags.LOAD_ON_BG_THREAD)){
            AdExecutors.background.execute(new AppOpenAdLoadTask(context, request, callback));
        }else{
            new ads.InterstitialAdLoader(context, "YOUR_AD_UNIT_ID", request.requestData, 1, callback).loadInterstitialAd();
        }
    }

    public final void showAdIfAvailable(final Activity activity, final AdClosedListener callback){
        // A call made while an ad is on screen only logs, and the listener is not called.
        if(showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        }else if(!isAdAvailable()){
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The listener is told at once so the caller can continue, and a load is started for
            // the next opportunity.
            callback.onAdClosed();
            loadAd(activity);
        }else{
            Log.d("AppOpenAdManager", "Will show ad.");
            ads.AppOpenAd ad = loadedAd;
            AppOpenShowCallback fullScreenCallback = new AppOpenShowCallback(activity, this, callback);
            // The show callback is attached first so that dismissal or failure reaches this
            // manager.
            ad.callbackStub.callback = fullScreenCallback;
            showing = true;
            try{
                ads.AppOpenAdProxy proxy = ad.proxy;
                wrappers.ObjectWrapper objectWrapper = new wrappers.ObjectWrapper(activity);
                ads.AppOpenFullScreenCallbackStub stub = ad.callbackStub;
                // The activity wrapper and the callback stub go as binders in one parcel through
                // the proxy, and the reply parcel is recycled right away.
                Parcel parcel = proxy.obtainParcel();
                ads.ParcelUtil.writeBinder(parcel, objectWrapper);
                ads.ParcelUtil.writeBinder(parcel, stub);
                proxy.transact(parcel, 4).recycle();
            }catch(RemoteException e){
                AdsLog.logException(e);
                // A remote failure goes through the same failure path, which clears state,
                // notifies the listener and reloads.
                fullScreenCallback.onAdFailedToShowFullScreenContent(new ads.AdError(0, e.getMessage(), "com.google.android.gms.ads"));
            }
        }
    }
}
