// Stand-in for the analytics SDK's parcel helpers; see ads.ParcelUtil.
package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter extends ads.ParcelUtil {
    public static final int flags = 0;

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeBinder(parcel, value);
    }
}
