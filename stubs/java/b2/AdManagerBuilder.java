// Stand-in for the ads SDK's ad manager builder: builds the in-process stand-in ad server.
package b2;

import android.content.Context;

public final class AdManagerBuilder {
    public final String adUnitId;

    public AdManagerBuilder(AdManagerCreator creator, Context context, AdRequestParams params, String adUnitId,
            ads.CallbackHolder listenerHolder) {
        this.adUnitId = adUnitId;
    }

    public final InterstitialAdManager build(Context context, boolean unused) {
        return new InterstitialAdManager(adUnitId);
    }
}
