package ads;

import android.content.Context;
import android.os.RemoteException;

public final class InterstitialAdLoader {
  public final CallbackHolder listenerHolder;
  public final android.content.Context context;
  public final String adUnitId;
  public final b2.AdRequestData adRequest;
  public final int timeoutMillis;
  public final app.files.AppOpenAdLoadListener adListener;
  public final AdRequestFactory adFactory;
  public b2.InterstitialAdManager interstitialAd;

  public InterstitialAdLoader(Context context, String adUnitId, b2.AdRequestData request, int timeoutMillis, app.files.AppOpenAdLoadListener adListener) {
    this.listenerHolder = new CallbackHolder();

    this.context = context;
    this.adUnitId = adUnitId;
    this.adRequest = request;
    this.timeoutMillis = timeoutMillis;
    this.adListener = adListener;
    this.adFactory = AdRequestFactory.instance;
  }

  public final void loadInterstitialAd() {
    try {
      b2.AdRequestParams adParams = new b2.AdRequestParams("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
      b2.AdClientRegistry registry = b2.AdClientRegistry.instance;
      b2.AdManagerCreator managerCreator = registry.managerCreator;
      Context context = this.context;
      String adUnitId = this.adUnitId;
      CallbackHolder listenerHolder = this.listenerHolder;
      managerCreator.getClass();
      b2.AdManagerBuilder builder =
          new b2.AdManagerBuilder(managerCreator, context, adParams, adUnitId, listenerHolder);
      b2.InterstitialAdManager ad =
          (b2.InterstitialAdManager) builder.build(context, false);
      this.interstitialAd = ad;

      b2.RequestIdTracker requestIdTracker =
          new b2.RequestIdTracker(this.timeoutMillis);
      if (ad != null) {
        ad.setRequestIdTracker(requestIdTracker);
        this.interstitialAd.setAdLoadCallback(
            new AppOpenAdLoadCallbackStub(
                this.adListener, this.adUnitId));
        b2.InterstitialAdManager ad2 =
            this.interstitialAd;
        AdRequestFactory adFactory = this.adFactory;
        Context context2 = this.context;
        b2.AdRequestData request = this.adRequest;
        adFactory.getClass();
        ad2.loadAd(AdRequestFactory.create(context2, request));
      }
    } catch (RemoteException exception) {
      AdsLog.logException(exception);
    }
  }
}
