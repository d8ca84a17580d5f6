// Stand-in for the consent SDK's form loader: builds the form and hands it to the listener.
package consentsdk;

import android.app.Application;
import android.content.Context;

import consentform.OnFormLoadedListener;

public final class ConsentFormLoader {
    public static void load(Context context, OnFormLoadedListener listener) {
        listener.onFormLoaded(new ConsentFormImpl((Application) context.getApplicationContext()));
    }
}
