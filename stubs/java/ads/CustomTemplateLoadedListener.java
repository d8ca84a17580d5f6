// Stand-in for the ads SDK's listener told when a custom template ad loaded (a binder interface).
package ads;

import android.os.IInterface;

public interface CustomTemplateLoadedListener extends IInterface {
}
