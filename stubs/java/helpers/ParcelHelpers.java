// Stand-in for the ads SDK's safe-parcel writer and its equality helper.
package helpers;

import android.os.Parcel;

import java.util.Objects;

import serialization.SafeParcelWriter;

public class ParcelHelpers extends SafeParcelWriter {
    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
