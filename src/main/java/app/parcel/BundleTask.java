/*
 * Sends one bundle followed by the task's timestampMillis over the remote binder, with type 0
 * using transaction code 8 and any other type code 44.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;

/**
 * Sends a bundle and the task timestamp to the remote service; the task type selects the transaction code.
 */
public final class BundleTask extends BaseTask {
    /**
     * Only 0 is told apart; every other value, for example 1, is treated as the code 44 call.
     */
    public final int taskType;
    public final ServiceHandler service;
    public final Bundle bundle;

    public BundleTask(ServiceHandler serviceHandler, Bundle bundle, int i) {
        super(serviceHandler, true);
        this.taskType = i;
        this.service = serviceHandler;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.service.remoteService;
                // remoteService is read here, when the task runs, and must be non-null by then.
                Preconditions.checkNotNull(remoteBinder);
                Bundle bundle = this.bundle;
                long timestamp = this.timestampMillis;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // Bundle before timestamp is the order the receiving side expects; both branches
                // keep it identical and differ only in the code.
                ParcelWriter.writeBundle(parcel, bundle);
                parcel.writeLong(timestamp);
                remoteProxy.transact(parcel, 8);
                return;
            default:
                RemoteBinder remoteBinder2 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                Bundle bundle2 = this.bundle;
                long timestamp2 = this.timestampMillis;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                ParcelWriter.writeBundle(parcel2, bundle2);
                parcel2.writeLong(timestamp2);
                remoteProxy2.transact(parcel2, 44);
                return;
        }
    }
}
