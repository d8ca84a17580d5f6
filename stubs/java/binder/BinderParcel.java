// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package binder;

import android.os.IBinder;

public final class BinderParcel {
    public final boolean flag;
    public final IBinder binder;

    public BinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
