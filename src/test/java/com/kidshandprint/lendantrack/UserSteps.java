/*
 * Each step acts like a user and, where the app posts work, idles the main looper so callers see
 * the result. Steps find dialogs through ShadowAlertDialog's latest dialog, so call order matters:
 * each acts on whichever dialog opened last. answer() replies to the next activity started for a
 * result, so each call handles one picker request.
 */
package com.kidshandprint.lendantrack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// Shared steps: start the main screen, tap a button, add a loan, answer a document picker.
final class UserSteps {
  static LendanTrack start(boolean consented) {
    Application app = RuntimeEnvironment.getApplication();
    // Permissions are granted before the build so no permission request appears; consented stores
    // the consent status so the consent form is skipped.
    shadowOf(app).grantPermissions(LendanTrack.REQUIRED_PERMISSIONS);
    if (consented) {
      app.getSharedPreferences("consent_sdk", 0).edit().putInt("consent_status", 3).commit();
    }
    return Robolectric.buildActivity(LendanTrack.class).setup().get();
  }

  static void tap(View v) {
    // A down and an up 9 ms apart make a complete tap.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 1, 1, 0));
  }

  static void addLoan(LendanTrack a, String name, String amount) {
    tap(a.addLoanButton);
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) d.findViewById(R.id.borrowerNameInput)).setText(name);
    ((EditText) d.findViewById(R.id.amountInput)).setText(amount);
    // Goes through click() so the looper idles and the new loan is saved and listed before
    // returning.
    click(d, AlertDialog.BUTTON_POSITIVE);
  }

  static void click(AlertDialog d, int button) {
    d.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  static void choose(int item) {
    shadowOf(dialog()).clickOnItem(item);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Consumes the next request for a result, checks its action, and replies. A null Uri replies
   * RESULT_CANCELED, as the user backing out of the picker would.
   */
  static void answer(Activity a, String action, Uri uri) {
    Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(action, asked.getAction());
    shadowOf(a).receiveResult(asked, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
        new Intent().setData(uri));
  }
}
