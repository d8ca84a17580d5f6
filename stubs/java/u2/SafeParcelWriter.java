// Stand-in for the ads SDK's safe-parcel writer under its short names (m0 begin, i0 string).
package u2;

import android.os.Parcel;

public class SafeParcelWriter extends serialization.SafeParcelWriter {
    public static int m0(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void i0(Parcel parcel, int id, String value) {
        writeString(parcel, id, value);
    }
}
