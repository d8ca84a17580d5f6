// Stand-in for the ads SDK's background app open ad load task.
package ads;

import android.content.Context;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final AdRequest request;
    public final app.files.AppOpenAdLoadListener callback;

    public AppOpenAdLoadTask(Context context, AdRequest request, app.files.AppOpenAdLoadListener callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /** It is given no ad unit id, so the server answers with the invalid request error. */
    @Override
    public void run() {
        new InterstitialAdLoader(context, null, request.requestData, 1, callback).loadInterstitialAd();
    }
}
