// Stand-in for the ads SDK's "mute this ad" reason interface (a binder interface).
package client;

import android.os.IInterface;

public interface MuteReason extends IInterface {
}
