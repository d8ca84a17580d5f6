/*
 * Sends a key and an origin string to the remote service, together with one extra object whose
 * kind depends on the task type. That object is a bundle for code 9, a result callback for code
 * 10, or a wrapped activity plus timestampMillis for code 15. The generic constructor lets the
 * caller pick the type, while the activity constructor fixes it at 2. cleanup acts only for the
 * callback type, delivering null to it.
 */
package app.parcel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;
import wrappers.ObjectWrapper;

/**
 * Sends two strings with a bundle, a callback or an activity to the remote service, depending on the task type.
 */
public final class DispatchTask extends BaseTask {
    public final int taskType;
    public final ServiceHandler service;
    /**
     * Its runtime class must match taskType, Bundle for 0, ResultCallback for 1 and Activity
     * otherwise, or the cast in execute throws ClassCastException.
     */
    public final Object target;
    public final String key;
    public final String origin;

    /**
     * Any type other than 0 or 1 behaves as type 2, so target must then be an Activity.
     */
    public DispatchTask(ServiceHandler service, String key, String origin, Object target, int taskType) {
        super(service, true);
        this.taskType = taskType;
        this.service = service;
        this.key = key;
        this.origin = origin;
        this.target = target;
    }

    public DispatchTask(ServiceHandler serviceHandler, Activity activity, String key, String origin) {
        super(serviceHandler, true);
        this.taskType = 2;
        this.service = serviceHandler;
        this.target = activity;
        this.key = key;
        this.origin = origin;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder);
                String key = this.key;
                String origin = this.origin;
                Bundle bundle = (Bundle) this.target;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // Key, origin and then the bundle is the order the receiver reads.
                parcel.writeString(key);
                parcel.writeString(origin);
                ParcelWriter.writeBundle(parcel, bundle);
                remoteProxy.transact(parcel, 9);
                return;
            case 1:
                RemoteBinder remoteBinder2 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                String key2 = this.key;
                String origin2 = this.origin;
                ResultCallback resultCallback = (ResultCallback) this.target;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                parcel2.writeString(key2);
                parcel2.writeString(origin2);
                ParcelWriter.writeInterface(parcel2, resultCallback);
                remoteProxy2.transact(parcel2, 10);
                return;
            default:
                RemoteBinder remoteBinder3 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder3);
                // Unlike cases 0 and 1, the object goes first, the strings follow and a timestamp
                // closes the parcel; for example a task built from an activity writes wrapper,
                // key, origin and timestampMillis, then transacts with 15.
                Activity activity = (Activity) this.target;
                ObjectWrapper objectWrapper = new ObjectWrapper(activity);
                String key3 = this.key;
                String origin3 = this.origin;
                long timestamp = this.timestampMillis;
                RemoteProxy remoteProxy3 = (RemoteProxy) remoteBinder3;
                Parcel parcel3 = remoteProxy3.obtainParcel();
                ParcelWriter.writeInterface(parcel3, objectWrapper);
                parcel3.writeString(key3);
                parcel3.writeString(origin3);
                parcel3.writeLong(timestamp);
                remoteProxy3.transact(parcel3, 15);
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.taskType) {
            // Only the callback type is given a null result; bundle and activity tasks have
            // nothing to answer.
            case 1:
                ((ResultCallback) this.target).deliverResult(null);
                return;
            default:
        }
    }
}
