// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads (SharedParcelCreator type 19).
package parcels;

import android.os.Parcelable;

public final class TextParcel {
    public static final Parcelable.Creator<TextParcel> CREATOR = new androidx.activity.result.SharedParcelCreator(19);
    public final String text;

    public TextParcel(String text) {
        this.text = text;
    }
}
