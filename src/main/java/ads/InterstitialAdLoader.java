/*
 * Loads a full-screen ad through an ad manager that is built remotely. The constructor only stores
 * its inputs, a fresh CallbackHolder and the shared request factory. loadInterstitialAd builds the
 * manager through the registry's creator. If a manager comes back, it attaches a timeout tracker
 * and a load-callback stub around the listener, then sends a request built from the stored
 * AdRequestData. A RemoteException at any of these steps is logged, not rethrown.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

public final class InterstitialAdLoader {
  public final CallbackHolder listenerHolder;
  public final android.content.Context context;
  public final String adUnitId;
  public final AdRequestData adRequest;
  public final int timeoutMillis;
  public final app.files.AppOpenAdLoadListener adListener;
  public final AdRequestFactory adFactory;
  /**
   * Null until loadInterstitialAd runs, and stays null if the builder returns none.
   */
  public InterstitialAdManager interstitialAd;

  public InterstitialAdLoader(Context context, String adUnitId, AdRequestData request, int timeoutMillis, app.files.AppOpenAdLoadListener adListener) {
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
      AdSizeParcel adParams = new AdSizeParcel("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
      AdClientRegistry registry = AdClientRegistry.instance;
      AdManagerCreator managerCreator = registry.managerCreator;
      Context context = this.context;
      String adUnitId = this.adUnitId;
      CallbackHolder listenerHolder = this.listenerHolder;
      managerCreator.getClass();
      AdManagerBuilder builder =
          new AdManagerBuilder(managerCreator, context, adParams, adUnitId, listenerHolder);
      InterstitialAdManager ad =
          (InterstitialAdManager) builder.build(context, false);
      this.interstitialAd = ad;

      RequestIdTracker requestIdTracker =
          new RequestIdTracker(this.timeoutMillis);
      // With no manager, nothing is loaded and the listener gets no call from here.
      if (ad != null) {
        ad.setRequestIdTracker(requestIdTracker);
        // The tracker and the callback are set before loadAd, so both are attached before the
        // request goes out.
        this.interstitialAd.setAdLoadCallback(
            new AppOpenAdLoadCallbackStub(
                this.adListener, this.adUnitId));
        InterstitialAdManager ad2 =
            this.interstitialAd;
        AdRequestFactory adFactory = this.adFactory;
        Context context2 = this.context;
        AdRequestData request = this.adRequest;
        adFactory.getClass();
        ad2.loadAd(AdRequestFactory.create(context2, request));
      }
    } catch (RemoteException exception) {
      AdsLog.logException(exception);
    }
  }
}
