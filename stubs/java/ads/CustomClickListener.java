// Stand-in for the ads SDK's listener for custom clicks on a custom template ad (a binder interface).
package ads;

import android.os.IInterface;

public interface CustomClickListener extends IInterface {
}
