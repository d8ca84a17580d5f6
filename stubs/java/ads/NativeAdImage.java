// Stand-in for the ads SDK's native ad image interface (a binder interface).
package ads;

import android.os.IInterface;

public interface NativeAdImage extends IInterface {
}
