// Stand-in for a parcel type of the ads SDK that androidx.activity.result.a_2 reads (a_2 type 19).
package parcels;

import android.os.Parcelable;

public final class TextParcel {
    public static final Parcelable.Creator<TextParcel> CREATOR = new androidx.activity.result.a_2(19);
    public final String text;

    public TextParcel(String text) {
        this.text = text;
    }
}
