/*
 * Carries five kinds of remote call, chosen by taskType and by the constructor that built the
 * task. Types 3 and 4 come from the lifecycle listener and send a wrapped activity with
 * elapsedRealtime. Type 0 reports a fixed data-loss message about a value. Types 1 and 2 pair a
 * bundle or a string with a result callback. The three Object fields take a different meaning for
 * each type, and execute casts them back to match.
 */
package app.parcel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;
import wrappers.ObjectWrapper;

/**
 * Sends activity lifecycle data, bundles or an error report to the remote service, depending on the task type.
 */
public final class LifecycleTask extends BaseTask {
    /**
     * 0 is the error report, 1 a bundle with callback, 2 a string with callback, 3 activity
     * created and 4 state save; any other value runs the default branch like 4.
     */
    public final int taskType;
    /**
     * This is a ServiceHandler for types 0 to 2 and an ActivityLifecycleListener for 3 and 4;
     * execute casts it to the one its branch expects.
     */
    public final Object owner;
    /**
     * Holds the message for 0, a bundle for 1, a string for 2, the saved bundle for 3 and the
     * activity for 4.
     */
    public final Object payload;
    public final Object target;

    public LifecycleTask(ActivityLifecycleListener activityLifecycleListener, Bundle bundle, Activity activity) {
        super(activityLifecycleListener.service, true);
        this.taskType = 3;
        this.owner = activityLifecycleListener;
        this.payload = bundle;
        this.target = activity;
    }

    public LifecycleTask(ActivityLifecycleListener activityLifecycleListener, Activity activity, ResultCallback resultCallback) {
        super(activityLifecycleListener.service, true);
        this.taskType = 4;
        this.owner = activityLifecycleListener;
        this.payload = activity;
        this.target = resultCallback;
    }

    public LifecycleTask(ServiceHandler serviceHandler, Object value) {
        // This is the only constructor that passes false to the base task; the type is fixed at 0
        // and the message is always the same text.
        super(serviceHandler, false);
        this.taskType = 0;
        this.owner = serviceHandler;
        this.payload = "Error with data collection. Data lost.";
        this.target = value;
    }

    /**
     * Only types 1 and 2 fit this layout, since types 3, 4 and the default branch cast owner to
     * ActivityLifecycleListener.
     */
    public LifecycleTask(ServiceHandler serviceHandler, Object obj, ResultCallback resultCallback, int i) {
        super(serviceHandler, true);
        this.taskType = i;
        this.owner = serviceHandler;
        this.payload = obj;
        this.target = resultCallback;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = ((ServiceHandler) this.owner).remoteService;
                Preconditions.checkNotNull(remoteBinder);
                String message = (String) this.payload;
                Object obj = this.target;
                ObjectWrapper w = new ObjectWrapper(obj);
                ObjectWrapper w2 = new ObjectWrapper(null);
                ObjectWrapper w3 = new ObjectWrapper(null);
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // The int 5 comes first, then the message and three wrappers; only the first
                // wrapper holds the value and the other two wrap null.
                parcel.writeInt(5);
                parcel.writeString(message);
                ParcelWriter.writeInterface(parcel, w);
                ParcelWriter.writeInterface(parcel, w2);
                ParcelWriter.writeInterface(parcel, w3);
                remoteProxy.transact(parcel, 33);
                return;
            case 1:
                RemoteBinder remoteBinder2 = ((ServiceHandler) this.owner).remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                Bundle bundle = (Bundle) this.payload;
                ResultCallback resultCallback = (ResultCallback) this.target;
                long timestamp = this.timestampMillis;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                // Type 1 sends the bundle, the callback and timestampMillis with code 32; type 2
                // below sends only a string and the callback with code 6.
                ParcelWriter.writeBundle(parcel2, bundle);
                ParcelWriter.writeInterface(parcel2, resultCallback);
                parcel2.writeLong(timestamp);
                remoteProxy2.transact(parcel2, 32);
                return;
            case 2:
                RemoteBinder remoteBinder3 = ((ServiceHandler) this.owner).remoteService;
                Preconditions.checkNotNull(remoteBinder3);
                String name = (String) this.payload;
                ResultCallback resultCallback2 = (ResultCallback) this.target;
                RemoteProxy remoteProxy3 = (RemoteProxy) remoteBinder3;
                Parcel parcel3 = remoteProxy3.obtainParcel();
                parcel3.writeString(name);
                ParcelWriter.writeInterface(parcel3, resultCallback2);
                remoteProxy3.transact(parcel3, 6);
                return;
            case 3:
                // Only the screen service entry of the saved state is forwarded.
                Bundle bundle2 = null;
                // With no saved state a null bundle is sent. Otherwise a new bundle carries at
                // most the one screen service entry, and if that key is missing or holds something
                // other than a Bundle, an empty bundle is sent.
                if (((Bundle) this.payload) != null) {
                    Bundle bundle3 = new Bundle();
                    if (((Bundle) this.payload).containsKey("com.google.app_measurement.screen_service")) {
                        Object screenService = ((Bundle) this.payload).get("com.google.app_measurement.screen_service");
                        if (screenService instanceof Bundle) {
                            bundle3.putBundle("com.google.app_measurement.screen_service", (Bundle) screenService);
                        }
                    }
                    bundle2 = bundle3;
                }
                RemoteBinder remoteBinder4 = ((ActivityLifecycleListener) this.owner).service.remoteService;
                Preconditions.checkNotNull(remoteBinder4);
                Activity activity = (Activity) this.target;
                ObjectWrapper w4 = new ObjectWrapper(activity);
                long elapsed = this.elapsedRealtime;
                RemoteProxy remoteProxy4 = (RemoteProxy) remoteBinder4;
                Parcel parcel4 = remoteProxy4.obtainParcel();
                ParcelWriter.writeInterface(parcel4, w4);
                ParcelWriter.writeBundle(parcel4, bundle2);
                parcel4.writeLong(elapsed);
                remoteProxy4.transact(parcel4, 27);
                return;
            default:
                // Type 4 writes the wrapped activity, then the callback the listener blocks on,
                // then elapsedRealtime, under code 31.
                RemoteBinder remoteBinder5 = ((ActivityLifecycleListener) this.owner).service.remoteService;
                Preconditions.checkNotNull(remoteBinder5);
                Activity activity2 = (Activity) this.payload;
                ObjectWrapper w5 = new ObjectWrapper(activity2);
                ResultCallback resultCallback3 = (ResultCallback) this.target;
                long elapsed2 = this.elapsedRealtime;
                RemoteProxy remoteProxy5 = (RemoteProxy) remoteBinder5;
                Parcel parcel5 = remoteProxy5.obtainParcel();
                ParcelWriter.writeInterface(parcel5, w5);
                ParcelWriter.writeInterface(parcel5, resultCallback3);
                parcel5.writeLong(elapsed2);
                remoteProxy5.transact(parcel5, 31);
                return;
        }
    }

    @Override
    public final void cleanup() {
        // Only the callback types 1 and 2 get a null result; types 0, 3 and 4 do nothing here,
        // even though 4 also holds a callback.
        switch (this.taskType) {
            case 1:
                ((ResultCallback) this.target).deliverResult(null);
                return;
            case 2:
                ((ResultCallback) this.target).deliverResult(null);
                return;
            default:
                return;
        }
    }
}
