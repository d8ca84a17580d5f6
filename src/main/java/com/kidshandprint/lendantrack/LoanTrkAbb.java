/*
 * Builds the about screen: it inflates the about layout, keeps the package name in storeAppId, and
 * looks up five buttons. Each button gets its own TouchHandler that holds this activity and an
 * index from 0 to 4, so the handler can tell the buttons apart and reach the fields they need.
 */
package com.kidshandprint.lendantrack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.files.TouchHandler;

// About screen
public final class LoanTrkAbb extends Activity {
  public Button webButton;
  public Button moreAppsButton;
  public Button tubeButton;
  public Button shareButton;
  public Button mailButton;
  public String storeAppId;
  public String tubeUrl = "https://video.example/lendantrack";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    // storeAppId is set to this app's own package name, so it follows the build's application id.
    storeAppId = getPackageName();
    webButton = findViewById(R.id.webButton);
    moreAppsButton = findViewById(R.id.moreAppsButton);
    tubeButton = findViewById(R.id.tubeButton);
    shareButton = findViewById(R.id.shareButton);
    mailButton = findViewById(R.id.mailButton);
    // The indexes 0 to 4 are the only thing that tells one TouchHandler from another, so each must
    // stay unique across the five buttons.
    webButton.setOnTouchListener(new TouchHandler(0, this));
    moreAppsButton.setOnTouchListener(new TouchHandler(1, this));
    tubeButton.setOnTouchListener(new TouchHandler(2, this));
    shareButton.setOnTouchListener(new TouchHandler(3, this));
    mailButton.setOnTouchListener(new TouchHandler(4, this));
  }
}
