// Stand-in for a parcel type of the ads SDK that androidx.activity.result.SharedParcelCreator reads.
package binder;

import android.os.IBinder;

public final class BinderPairParcel {
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public BinderPairParcel(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
