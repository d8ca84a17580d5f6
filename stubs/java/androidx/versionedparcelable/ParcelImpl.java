// Stand-in for androidx.versionedparcelable.ParcelImpl; the app has no versioned parcelable, so it reads none.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public ParcelImpl(Parcel in) {
    }
}
