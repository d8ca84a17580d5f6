// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

public final class IntPairTextParcel {
    public final int firstInt;
    public final int secondInt;
    public final String text;

    public IntPairTextParcel(int firstInt, int secondInt, String text) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.text = text;
    }
}
