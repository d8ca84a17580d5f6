// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package ads;

import android.os.Bundle;

public final class KeyedBundleParcel {
    public final String key;
    public final Bundle bundle;

    public KeyedBundleParcel(String key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }
}
