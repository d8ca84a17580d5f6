// Stand-in for an androidx saved state that SharedParcelCreator builds; its fields are not known, so it reads none.
package state;

import android.os.Parcel;

public final class ParcelState {
    public ParcelState(Parcel in) {
    }
}
