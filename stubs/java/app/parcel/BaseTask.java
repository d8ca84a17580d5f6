// Stand-in for the analytics SDK's task base: a call to the measurement service, stamped when made.
package app.parcel;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class BaseTask implements Runnable {
    public final long timestampMillis = System.currentTimeMillis();
    public final long elapsedRealtime = SystemClock.elapsedRealtime();
    public final ServiceHandler handler;
    /** Whether a failure is reported to the service as health data (code 33). */
    public final boolean reportErrors;

    public BaseTask(ServiceHandler handler, boolean reportErrors) {
        this.handler = handler;
        this.reportErrors = reportErrors;
    }

    public abstract void execute() throws RemoteException;

    /** Runs when execute fails; tasks holding a callback give it null. */
    public void cleanup() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (reportErrors) {
                handler.submit(new LifecycleTask(handler, e));
            }
            cleanup();
        }
    }
}
