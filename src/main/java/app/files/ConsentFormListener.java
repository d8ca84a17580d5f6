/*
 * Shows a loaded consent form when the stored consent_status equals 2, and otherwise does nothing.
 * On the main thread it guards against a second show, registers lifecycle callbacks and puts the
 * form's web view in a full-screen, translucent, non-cancelable dialog. The ConsentContinuation is
 * stored as the dismiss listener, so the activity's web form loads once the user closes the
 * consent dialog. If the form was already shown or the dialog has no window, an error is built and
 * the continuation runs at once, so loading goes on either way.
 */
package app.files;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.kidshandprint.lendantrack.LendanTrack;

import consentform.OnFormLoadedListener;
import consentsdk.ConsentError;
import consentsdk.ConsentFormImpl;
import consentsdk.FormLifecycleCallbacks;

// User consent form acquisition listener
public final class ConsentFormListener implements OnFormLoadedListener {
    public final LendanTrack activity;

    public ConsentFormListener(LendanTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onFormLoaded(ConsentFormImpl loadedForm) {
      LendanTrack activityRef = this.activity;
      if (activityRef.settings.store.preferences.getInt("consent_status", 0) == 2) {
        // Runs when the form is dismissed or could not be shown
        ConsentContinuation continuation = new ConsentContinuation(this);
        // Called off the main thread, this throws before touching the form, and the continuation
        // never runs.
        if (Looper.myLooper() != Looper.getMainLooper()) {
          throw new IllegalStateException("Method must be call on main thread.");
        }
        ConsentError error;
        // The atomic flag lets only the first caller show the form; any later call takes the error
        // path with code 3.
        if (!loadedForm.showCalled.compareAndSet(false, true)) {
          error = new ConsentError("ConsentForm#show can only be invoked once.", 3);
        } else {
          // Show the form in a full-screen translucent dialog
          FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(loadedForm, activityRef);
          loadedForm.application.registerActivityLifecycleCallbacks(callbacks);
          loadedForm.lifecycleCallbacks.set(callbacks);
          loadedForm.presenter.activity = activityRef;
          Dialog dialog = new Dialog(activityRef, android.R.style.Theme_Translucent_NoTitleBar);
          dialog.setContentView(loadedForm.webView);
          // Not cancelable, so the back key cannot close the dialog; only the form's own flow
          // dismisses it.
          dialog.setCancelable(false);
          Window window = dialog.getWindow();
          if (window != null) {
            // -1 is MATCH_PARENT for both width and height, and color 0 is fully transparent.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            loadedForm.dismissListener.set(continuation);
            dialog.show();
            loadedForm.dialog = dialog;
            loadedForm.webView.sendEvent("UMP_messagePresented", "");
            return;
          }
          error = new ConsentError("Activity with null windows is passed in.", 3);
        }
        error.toFormError();
        continuation.proceedAfterConsent();
      }
    }
}
