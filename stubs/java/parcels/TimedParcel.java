// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

public final class TimedParcel {
    public final int firstInt;
    public final int secondInt;
    public final String text;
    public final long longValue;

    public TimedParcel(int firstInt, int secondInt, String text, long longValue) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.text = text;
        this.longValue = longValue;
    }
}
