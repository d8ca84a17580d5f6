/*
 * Client-side binder proxy for the measurement manager; it adds no calls to its base.
 */
package ads;

import android.os.IBinder;

public final class MeasurementManagerProxy extends RemoteProxy
    implements MeasurementManager {
  public MeasurementManagerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
  }
}
