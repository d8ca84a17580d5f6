// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

import android.os.Bundle;

public final class RecordParcel {
    public final String firstString;
    public final long longValue;
    public final ChainedParcel chained;
    public final Bundle bundle;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final String fifthString;

    public RecordParcel(String firstString, long longValue, ChainedParcel chained, Bundle bundle, String secondString, String thirdString, String fourthString, String fifthString) {
        this.firstString = firstString;
        this.longValue = longValue;
        this.chained = chained;
        this.bundle = bundle;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.fifthString = fifthString;
    }
}
