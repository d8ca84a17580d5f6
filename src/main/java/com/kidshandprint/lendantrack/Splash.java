package com.kidshandprint.lendantrack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.files.SplashTimer;

public final class Splash extends Activity {
  public ProgressBar progressBar;
  public int progressValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    progressBar = findViewById(R.id.progressBar);
    // One tick a second, the first at once: 3 ticks in 3 seconds.
    progressBar.setMax(3);
    new SplashTimer(this, 3000L).start();
  }
}
