/*
 * Checks three smaller screens: the graph overlay, the outbound intents of LoanTrkAbb's buttons,
 * and the consent form shown on first start. drawnText lays out a chart at 400 by 300 and joins
 * the text that Robolectric's shadow canvas recorded, so labels can be checked without pixels.
 * next taps a button and returns the activity the app started, and chosen unwraps a chooser intent
 * to the one it wraps.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import consentsdk.FormView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private static String drawnText(View chart) {
    Canvas canvas = new Canvas();
    // Gives the chart a nonzero size before drawing.
    chart.layout(0, 0, 400, 300);
    chart.draw(canvas);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
      text.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
    }
    return text.toString();
  }

  @Test
  public void graphButtonShowsChartOfLoansAndCloseHidesIt() {
    LendanTrack a = UserSteps.start(true);
    UserSteps.addLoan(a, "Ann", "25");
    UserSteps.addLoan(a, "Bob", "40");
    UserSteps.tap(a.graphButton);
    assertEquals(View.VISIBLE, a.graphLayout.getVisibility());
    ViewGroup area = a.findViewById(R.id.chartArea);
    assertEquals(1, area.getChildCount());
    String text = drawnText(area.getChildAt(0));
    // The captured text is the failure message, so a miss shows what was actually drawn.
    assertTrue(text, text.contains("Ann") && text.contains("25.00") && text.contains("Bob") && text.contains("40.00"));

    UserSteps.tap(a.closeLayout);
    // Closing hides the overlay as INVISIBLE, not GONE.
    assertEquals(View.INVISIBLE, a.graphLayout.getVisibility());
  }

  private static Intent next(LoanTrkAbb a, View button) {
    UserSteps.tap(button);
    return shadowOf(a).getNextStartedActivity();
  }

  private static Intent chosen(Intent chooser) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  @Test
  public void aboutButtonsStartTheirIntents() {
    LendanTrack main = UserSteps.start(true);
    UserSteps.tap(main.abbrevButton);
    // LoanTrkAbb is started for a result, and the captured intent is reused to build it as the app
    // would.
    Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(LoanTrkAbb.class.getName(), open.getComponent().getClassName());
    LoanTrkAbb a = Robolectric.buildActivity(LoanTrkAbb.class, open).setup().get();

    Intent web = next(a, a.webButton);
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertEquals("https://www.example.com/", web.getDataString());
    Intent store = next(a, a.moreAppsButton);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.kidshandprint.lendantrack", store.getDataString());
    Intent video = next(a, a.tubeButton);
    assertEquals(Intent.ACTION_VIEW, video.getAction());
    // The video link is read from the activity's own field rather than fixed here.
    assertEquals(a.tubeUrl, video.getDataString());
    Intent share = chosen(next(a, a.shareButton));
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    // The shared text ends with the store details path for this package.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.kidshandprint.lendantrack"));
    Intent mail = chosen(next(a, a.mailButton));
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getScheme());
    assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());

    // Without a market app the store opens on the web.
    Uri webStore = Uri.parse("https://play.google.com/store/apps/details?id=com.kidshandprint.lendantrack");
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "browser.Main";
    // Only a browser is registered, for the web store Uri, and checkActivities makes unresolvable
    // intents fail. The market intent then fails, and the button falls back to the web address.
    shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, webStore), browser);
    shadowOf(a.getApplication()).checkActivities(true);
    assertEquals(webStore, next(a, a.moreAppsButton).getData());
  }

  @Test
  public void consentFormShowsOnceAndKeepsTheChoice() {
    // start(false) stores no consent, so the form shows.
    UserSteps.start(false);
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    Dialog form = ShadowDialog.getLatestDialog();
    assertTrue(form.isShowing());
    FormView view = (FormView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    view.refuseButton.performClick();
    assertFalse(form.isShowing());
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("consent_sdk", 0);
    // Refusing closes the form and stores status 3 (the same value start(true) writes) with
    // consent_given false. The second start reads that status and shows no new dialog, so the
    // count stays 1.
    assertEquals(3, prefs.getInt("consent_status", 0));
    assertFalse(prefs.getBoolean("consent_given", true));
    UserSteps.start(false);
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }
}
