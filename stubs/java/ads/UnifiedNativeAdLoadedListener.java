// Stand-in for the ads SDK's listener told when a unified native ad loaded (a binder interface).
package ads;

import android.os.IInterface;

public interface UnifiedNativeAdLoadedListener extends IInterface {
}
