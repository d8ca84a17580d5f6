// Stand-in for an androidx saved state that SharedParcelCreator builds; its fields are not known, so it reads none.
package androidx.appcompat.widget;

import android.os.Parcel;

public final class w0_2 {
    public w0_2(Parcel in) {
    }
}
