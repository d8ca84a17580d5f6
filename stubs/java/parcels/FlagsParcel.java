// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads (SharedParcelCreator type 20).
package parcels;

import android.os.Parcelable;

public final class FlagsParcel {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new androidx.activity.result.SharedParcelCreator(20);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
