// Stand-in for the consent SDK's consent information (consent_status: 0 unknown, 1 not required, 2 required, 3 obtained).
package consentsdk;

import android.app.Activity;
import android.content.Context;

public final class ConsentInformation {
    public final ConsentStore store;

    private ConsentInformation(Context context) {
        store = new ConsentStore(context);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Consent stays required until a choice is stored; then onUpdated runs. */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        int status = store.preferences.getInt("consent_status", 0);
        if (status != 1 && status != 3) {
            store.preferences.edit().putInt("consent_status", 2).apply();
        }
        onUpdated.run();
    }
}
