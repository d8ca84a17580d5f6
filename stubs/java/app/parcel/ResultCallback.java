// Stand-in for the analytics SDK's bundle receiver: the measurement service answers into it (transaction 1).
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultCallback extends ads.BinderStub {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IBundleReceiver";
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile Bundle result;

    public ResultCallback() {
        super(DESCRIPTOR);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        deliverResult((Bundle) ParcelWriter.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
    }

    public void deliverResult(Bundle bundle) {
        result = bundle;
        delivered.countDown();
    }

    /** Waits at most ms milliseconds; null when nothing (or null) was delivered. */
    public Bundle awaitResult(long ms) {
        try {
            delivered.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }
}
