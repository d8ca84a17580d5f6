// Stand-in for the consent SDK's consent form: a choice stores status 3 (answer in consent_given), closes the form, runs the dismiss listener.
package consentsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.files.ConsentContinuation;

public final class ConsentFormImpl {
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final Presenter presenter = new Presenter();
    public final FormView webView;
    public final AtomicReference<ConsentContinuation> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Application application) {
        this.application = application;
        this.webView = new FormView(application, this);
    }

    /** The activity the form is shown over. */
    public static final class Presenter {
        public Activity activity;
    }

    void onChoice(boolean consent) {
        // The real consent SDK records a choice as IAB TCF strings in the default shared
        // preferences; this stub keeps only a status and a boolean.
        new ConsentStore(application).preferences.edit()
            .putInt("consent_status", 3).putBoolean("consent_given", consent).apply();
        close();
        ConsentContinuation listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.proceedAfterConsent();
        }
    }

    void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        presenter.activity = null;
    }
}
