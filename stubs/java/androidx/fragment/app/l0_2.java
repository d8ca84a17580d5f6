// Stand-in for an androidx saved state that SharedParcelCreator builds; its fields are not known, so it reads none.
package androidx.fragment.app;

import android.os.Parcel;

public final class l0_2 {
    public l0_2(Parcel in) {
    }
}
