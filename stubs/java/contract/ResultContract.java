// Stand-in for androidx.activity.result.contract.ActivityResultContract.
package contract;

import android.content.Context;
import android.content.Intent;

/**
 * Has no getSynchronousResult; the androidx contract has one, which returns null unless a subclass
 * overrides it.
 */
public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
