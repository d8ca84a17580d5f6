// Stand-in for the ads SDK's ad manager builder: builds the in-process stand-in ad server.
package ads;

import android.content.Context;

public final class AdManagerBuilder {
    public final String adUnitId;

    public AdManagerBuilder(AdManagerCreator creator, Context context, AdSizeParcel params, String adUnitId,
            CallbackHolder listenerHolder) {
        this.adUnitId = adUnitId;
    }

    public final InterstitialAdManager build(Context context, boolean unused) {
        return new InterstitialAdManager(adUnitId);
    }
}
