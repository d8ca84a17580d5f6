// Stand-in for the ads SDK's thread checks.
package q3;

import android.os.Looper;

public final class p_2 {
    public static void g() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("#008 Must be called on the main UI thread.");
        }
    }
}
