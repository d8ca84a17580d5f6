// Stand-in for the ads SDK's flags: a(context) installs the shared state they read.
package r2;

import android.content.Context;

import ads.ConfigFlag;
import ads.FlagStore;
import ads.SharedState;
import ads.SharedStateHolder;

public final class o_2 {
    public static final ConfigFlag g = ConfigFlag.ofBoolean("gads:app_open_ad:load_on_bg_thread", true);

    /** Installs the flags' shared state from the app's ads flag preferences, once. */
    public static void a(Context context) {
        if (FlagStore.current.get() == null) {
            FlagStore.current.compareAndSet(null,
                    new SharedStateHolder(new SharedState(context.getSharedPreferences("google_ads_flags", 0))));
        }
    }
}
