// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

public final class IntPairParcel {
    public final int firstInt;
    public final int secondInt;

    public IntPairParcel(int firstInt, int secondInt) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
