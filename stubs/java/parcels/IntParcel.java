// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

public final class IntParcel {
    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }
}
