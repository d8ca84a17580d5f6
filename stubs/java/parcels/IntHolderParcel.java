// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

public final class IntHolderParcel {
    public final int value;

    public IntHolderParcel(int value) {
        this.value = value;
    }
}
