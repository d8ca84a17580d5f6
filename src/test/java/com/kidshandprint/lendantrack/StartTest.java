/*
 * Follows the launch path. Splash fills its progress bar on the main looper, then either shows an
 * ad dialog and waits for it to close or, with no loaded ad, starts LendanTrack straight away.
 * start() then builds the main screen from the splash's own intent and prints its rows.
 * mainScreenOpensAtOnceWithoutAd clears the application's loaded ad first.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void start() {
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    // Four seconds of looper time lets the splash timer run until the bar reaches 3.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(3, splash.progressBar.getProgress());
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // Nothing starts while the ad dialog is open.
    assertNull(shadowOf(splash).getNextStartedActivity());
    // Finds the ad's Close button by its label anywhere under the decor view.
    find(ad.getWindow().getDecorView(), "Close").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(LendanTrack.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    LendanTrack main = Robolectric.buildActivity(LendanTrack.class, next).setup().get();
    ListView list = main.findViewById(R.id.loanList);
    // Prints what the user would see; it asserts nothing about the rows.
    System.out.println("Screen: " + main.getClass().getSimpleName());
    for (int i = 0; i < list.getCount(); i++) {
      TextView row = (TextView) list.getAdapter().getView(i, null, list);
      System.out.println("Loan: " + row.getText().toString().replace('\n', ' '));
    }
    if (list.getCount() == 0) {
      System.out.println("(no loans)");
    }
  }

  @Test
  public void mainScreenOpensAtOnceWithoutAd() {
    LendTrckCle app = (LendTrckCle) RuntimeEnvironment.getApplication();
    // With no loaded ad, the splash has nothing to show before moving on.
    app.foregroundTracker.loadedAd = null;
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertNull(ShadowDialog.getLatestDialog());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(LendanTrack.class.getName(), next.getComponent().getClassName());
  }

  /**
   * Depth-first search that returns the first Button whose label matches and null if none does;
   * contentEquals compares the label as a CharSequence.
   */
  private static Button find(View view, String text) {
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button b = find(((ViewGroup) view).getChildAt(i), text);
        if (b != null) {
          return b;
        }
      }
    }
    return null;
  }
}
