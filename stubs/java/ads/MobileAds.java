// Stand-in for the ads SDK's MobileAds: initialising installs the flags' shared state.
package ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        FlagStore.install(context);
    }
}
