// Stand-in for the ads SDK's video controller interface (a binder interface).
package client;

import android.os.IInterface;

public interface VideoControl extends IInterface {
}
