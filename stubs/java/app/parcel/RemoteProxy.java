// Stand-in for the analytics SDK's measurement service proxy; see ads.BinderProxy.
package app.parcel;

import android.os.IBinder;

public final class RemoteProxy extends ads.BinderProxy implements RemoteBinder {
    public static final String DESCRIPTOR =
        "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    public RemoteProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
