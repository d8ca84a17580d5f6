// Stand-in for the ads SDK's creator of ParcelableKeyValue (type 1, its only type).
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import util.Preconditions;

public final class AdsParcelCreator implements Parcelable.Creator<ParcelableKeyValue> {
    public AdsParcelCreator(int type) {
    }

    // Ids as ParcelableKeyValue.writeToParcel writes them.
    @Override
    public ParcelableKeyValue createFromParcel(Parcel parcel) {
        int end = Preconditions.validateObjectHeader(parcel);
        String key = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            if (field == 2) {
                key = Preconditions.readString(parcel, header);
            } else if (field == 3) {
                version = Preconditions.readInt(parcel, header);
            } else {
                Preconditions.skipUnknownField(parcel, header);
            }
        }
        Preconditions.ensureAtEnd(parcel, end);
        return new ParcelableKeyValue(key, version);
    }

    @Override
    public ParcelableKeyValue[] newArray(int size) {
        return new ParcelableKeyValue[size];
    }
}
