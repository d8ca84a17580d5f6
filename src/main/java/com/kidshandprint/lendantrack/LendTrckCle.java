package com.kidshandprint.lendantrack;

import android.app.Application;

import app.files.AppOpenAdManager;
import app.files.PlaceholderCallback;

public final class LendTrckCle extends Application {
  public AppOpenAdManager foregroundTracker;

  @Override
  public void onCreate() {
    super.onCreate();
    ads.MobileAds.initialize(this, new PlaceholderCallback(0));
    foregroundTracker = new AppOpenAdManager();
    foregroundTracker.loadAd(this);
    app.parcel.ServiceHandler.start(this);
  }
}
