// Stand-in for the ads SDK's creator of safe parcels: 2 builds SdkVersion, 3 EventParcel.
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.EventParcel;
import util.Preconditions;

public final class SafeParcelCreator implements Parcelable.Creator {
    public final int type;

    public SafeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return type == 2 ? readSdkVersion(parcel) : readEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return type == 2 ? new SdkVersion[size] : new EventParcel[size];
    }

    // Ids as SdkVersion.writeToParcel writes them.
    private static SdkVersion readSdkVersion(Parcel parcel) {
        int end = Preconditions.validateObjectHeader(parcel);
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean showAds = false;
        boolean debugMode = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2: versionName = Preconditions.readString(parcel, header); break;
                case 3: major = Preconditions.readInt(parcel, header); break;
                case 4: minor = Preconditions.readInt(parcel, header); break;
                case 5: showAds = Preconditions.readBoolean(parcel, header); break;
                case 6: debugMode = Preconditions.readBoolean(parcel, header); break;
                default: Preconditions.skipUnknownField(parcel, header);
            }
        }
        Preconditions.ensureAtEnd(parcel, end);
        return new SdkVersion(versionName, major, minor, showAds, debugMode);
    }

    // Ids as EventParcel.writeToParcel writes them.
    private static EventParcel readEvent(Parcel parcel) {
        int end = Preconditions.validateObjectHeader(parcel);
        long timestampMillis = 0;
        long elapsedMillis = 0;
        boolean enabled = false;
        String[] strings = new String[9];
        Bundle params = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            switch (field) {
                case 1:
                case 2:
                    Preconditions.ensureFieldSize(parcel, header, 8);
                    if (field == 1) {
                        timestampMillis = parcel.readLong();
                    } else {
                        elapsedMillis = parcel.readLong();
                    }
                    break;
                case 3: enabled = Preconditions.readBoolean(parcel, header); break;
                case 4:
                case 5:
                case 6:
                case 8: strings[field] = Preconditions.readString(parcel, header); break;
                case 7: params = Preconditions.readBundle(parcel, header); break;
                default: Preconditions.skipUnknownField(parcel, header);
            }
        }
        Preconditions.ensureAtEnd(parcel, end);
        return new EventParcel(timestampMillis, elapsedMillis, enabled, strings[4], strings[5], strings[6], params, strings[8]);
    }
}
