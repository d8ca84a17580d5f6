// Stand-in for an androidx saved state that SharedParcelCreator builds; its fields are not known, so it reads none.
package viewstate;

import android.os.Parcel;

public final class ItemState {
    public ItemState(Parcel in) {
    }
}
