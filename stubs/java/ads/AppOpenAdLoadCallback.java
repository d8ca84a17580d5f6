// Stand-in for the ads SDK's app open ad load callback interface.
package ads;

import android.os.IInterface;

public interface AppOpenAdLoadCallback extends IInterface {
}
