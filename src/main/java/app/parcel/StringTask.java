/*
 * Sends a name, an origin and a flag to the remote service. It adds either a result callback (type
 * 0, code 5) or a wrapped object plus timestampMillis (type 1, code 4). Each constructor fixes the
 * type, and cleanup gives a null result only to the type 0 callback.
 */
package app.parcel;

import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;
import wrappers.ObjectWrapper;

/**
 * Sends two strings and a flag, with either a callback or a wrapped object, to the remote service.
 */
public final class StringTask extends BaseTask {
    public final int taskType;
    public final ServiceHandler service;
    public final String name;
    public final String origin;
    public final Object target;
    public final boolean enabled;

    /**
     * This constructor always builds type 1 with the flag set to true; target may be any object
     * and is wrapped in execute.
     */
    public StringTask(ServiceHandler serviceHandler, String name, String origin, Object target) {
        super(serviceHandler, true);
        this.taskType = 1;
        this.service = serviceHandler;
        this.name = name;
        this.origin = origin;
        this.target = target;
        this.enabled = true;
    }

    /**
     * This constructor always builds type 0, and the caller chooses the flag.
     */
    public StringTask(ServiceHandler serviceHandler, String name, String origin, boolean enabled, ResultCallback target) {
        super(serviceHandler, true);
        this.taskType = 0;
        this.service = serviceHandler;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder);
                String name = this.name;
                String origin = this.origin;
                boolean enabled = this.enabled;
                ResultCallback callback = (ResultCallback) this.target;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // The order for code 5 is name, origin, the flag as 1 or 0, then the callback; the
                // flag comes before the interface here but after it in the type 1 branch.
                parcel.writeString(name);
                parcel.writeString(origin);
                int flags = ParcelWriter.flags;
                parcel.writeInt(enabled ? 1 : 0);
                ParcelWriter.writeInterface(parcel, callback);
                remoteProxy.transact(parcel, 5);
                return;
            default:
                RemoteBinder remoteBinder2 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                String name2 = this.name;
                String origin2 = this.origin;
                Object obj = this.target;
                ObjectWrapper objectWrapper = new ObjectWrapper(obj);
                int enabledFlag = this.enabled ? 1 : 0;
                long timestamp = this.timestampMillis;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                // The order for code 4 is name, origin, wrapper, flag, then timestampMillis; for
                // example the four-argument constructor always sends flag 1.
                Parcel parcel2 = remoteProxy2.obtainParcel();
                parcel2.writeString(name2);
                parcel2.writeString(origin2);
                ParcelWriter.writeInterface(parcel2, objectWrapper);
                parcel2.writeInt(enabledFlag);
                parcel2.writeLong(timestamp);
                remoteProxy2.transact(parcel2, 4);
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.taskType) {
            // Only the type 0 target is a ResultCallback, so only it is given a null result; type
            // 1 does nothing.
            case 0:
                ((ResultCallback) this.target).deliverResult(null);
            default:
        }
    }
}
