// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package ads;

import parcels.FlagsParcel;

public final class OptionsParcel {
    public final int firstInt;
    public final boolean firstFlag;
    public final int secondInt;
    public final boolean secondFlag;
    public final int thirdInt;
    public final FlagsParcel flags;
    public final boolean thirdFlag;
    public final int fourthInt;

    public OptionsParcel(int firstInt, boolean firstFlag, int secondInt, boolean secondFlag, int thirdInt, FlagsParcel flags, boolean thirdFlag, int fourthInt) {
        this.firstInt = firstInt;
        this.firstFlag = firstFlag;
        this.secondInt = secondInt;
        this.secondFlag = secondFlag;
        this.thirdInt = thirdInt;
        this.flags = flags;
        this.thirdFlag = thirdFlag;
        this.fourthInt = fourthInt;
    }
}
