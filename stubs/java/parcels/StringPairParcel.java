// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads (SharedParcelCreator type 14).
package parcels;

import android.os.Parcelable;

public final class StringPairParcel {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new androidx.activity.result.SharedParcelCreator(14);
    public final String firstString;
    public final String secondString;

    public StringPairParcel(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
