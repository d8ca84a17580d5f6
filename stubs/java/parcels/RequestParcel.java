// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package parcels;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;

public final class RequestParcel {
    public final int firstInt;
    public final long longValue;
    public final Bundle firstBundle;
    public final int secondInt;
    public final ArrayList firstList;
    public final boolean firstFlag;
    public final int thirdInt;
    public final boolean secondFlag;
    public final String firstString;
    public final TextParcel textParcel;
    public final Location location;
    public final String secondString;
    public final Bundle secondBundle;
    public final Bundle thirdBundle;
    public final ArrayList secondList;
    public final String thirdString;
    public final String fourthString;
    public final boolean thirdFlag;
    public final StringPairParcel stringPair;
    public final int fourthInt;
    public final String fifthString;
    public final ArrayList thirdList;
    public final int fifthInt;
    public final String sixthString;

    public RequestParcel(int firstInt, long longValue, Bundle firstBundle, int secondInt, ArrayList firstList, boolean firstFlag, int thirdInt, boolean secondFlag, String firstString, TextParcel textParcel, Location location, String secondString, Bundle secondBundle, Bundle thirdBundle, ArrayList secondList, String thirdString, String fourthString, boolean thirdFlag, StringPairParcel stringPair, int fourthInt, String fifthString, ArrayList thirdList, int fifthInt, String sixthString) {
        this.firstInt = firstInt;
        this.longValue = longValue;
        this.firstBundle = firstBundle;
        this.secondInt = secondInt;
        this.firstList = firstList;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.secondFlag = secondFlag;
        this.firstString = firstString;
        this.textParcel = textParcel;
        this.location = location;
        this.secondString = secondString;
        this.secondBundle = secondBundle;
        this.thirdBundle = thirdBundle;
        this.secondList = secondList;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.thirdFlag = thirdFlag;
        this.stringPair = stringPair;
        this.fourthInt = fourthInt;
        this.fifthString = fifthString;
        this.thirdList = thirdList;
        this.fifthInt = fifthInt;
        this.sixthString = sixthString;
    }
}
