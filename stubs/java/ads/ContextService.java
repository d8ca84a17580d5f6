// Stand-in for the ads SDK's remote context service interface (a binder interface).
package ads;

import android.os.IInterface;

public interface ContextService extends IInterface {
}
