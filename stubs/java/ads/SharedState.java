// Stand-in for the ads SDK's flag shared state: the preferences flags are read from.
package ads;

import android.content.SharedPreferences;

public final class SharedState {
    public final SharedPreferences preferences;

    public SharedState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
