// Stand-in for the ads SDK's background app open ad load task.
package x1;

import android.content.Context;

public final class a_2 implements Runnable {
    public final Context context;
    public final v1.f_2 request;
    public final app.files.AppOpenAdLoadListener callback;

    public a_2(Context context, v1.f_2 request, app.files.AppOpenAdLoadListener callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /** It is given no ad unit id, so the server answers with the invalid request error. */
    @Override
    public void run() {
        new ads.InterstitialAdLoader(context, null, request.a, 1, callback).loadInterstitialAd();
    }
}
