/*
 * Binder interface shared by the measurement proxy and stub; it declares no methods.
 */
package ads;

import android.os.IInterface;

public interface MeasurementManager extends IInterface {}
