// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads (SharedParcelCreator type 17).
package parcels;

import android.os.IBinder;
import android.os.Parcelable;

public final class ChainedParcel {
    public static final Parcelable.Creator<ChainedParcel> CREATOR = new androidx.activity.result.SharedParcelCreator(17);
    public final int code;
    public final String firstString;
    public final String secondString;
    public final ChainedParcel nested;
    public final IBinder binder;

    public ChainedParcel(int code, String firstString, String secondString, ChainedParcel nested, IBinder binder) {
        this.code = code;
        this.firstString = firstString;
        this.secondString = secondString;
        this.nested = nested;
        this.binder = binder;
    }
}
