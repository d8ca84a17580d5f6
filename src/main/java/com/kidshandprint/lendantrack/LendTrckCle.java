/*
 * At app start, initializes the ads library, begins loading an ad through AppOpenAdManager and
 * starts the ServiceHandler, keeping both objects in fields.
 */
package com.kidshandprint.lendantrack;

import android.app.Application;

import app.files.AppOpenAdManager;
import app.files.PlaceholderCallback;

public final class LendTrckCle extends Application {
  public AppOpenAdManager foregroundTracker;
  public app.parcel.ServiceHandler analytics;

  @Override
  public void onCreate() {
    super.onCreate();
    ads.MobileAds.initialize(this, new PlaceholderCallback(0));
    foregroundTracker = new AppOpenAdManager();
    foregroundTracker.loadAd(this);
    analytics = app.parcel.ServiceHandler.start(this);
  }
}
