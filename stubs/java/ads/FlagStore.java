// Stand-in for the ads SDK's flag state: the installed shared state and a pending one.
package ads;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagStore {
    public static final AtomicReference current = new AtomicReference();
    public static final AtomicReference pending = new AtomicReference();

    /** Installs the flags' shared state from the app's ads flag preferences, once. */
    public static void install(Context context) {
        if (current.get() == null) {
            current.compareAndSet(null,
                    new SharedStateHolder(new SharedState(context.getSharedPreferences("google_ads_flags", 0))));
        }
    }
}
