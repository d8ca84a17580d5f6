/*
 * Sends one string and the task's elapsedRealtime to the remote service, using code 23 for type 0
 * and 24 for any other type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;

/**
 * Sends a string and the elapsed time to the remote service; the task type selects the transaction code.
 */
public final class StringLongTask extends BaseTask {
    /**
     * Only 0 is told apart; 1, or any other value, selects code 24.
     */
    public final int taskType;
    public final ServiceHandler service;
    public final String name;

    public StringLongTask(ServiceHandler serviceHandler, String name, int i) {
        super(serviceHandler, true);
        this.taskType = i;
        this.service = serviceHandler;
        this.name = name;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.service.remoteService;
                // remoteService must be set before this task executes.
                Preconditions.checkNotNull(remoteBinder);
                String name = this.name;
                // The time sent here is elapsedRealtime, not timestampMillis.
                long elapsed = this.elapsedRealtime;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // String before long is the order the receiver reads; both branches write the same
                // parcel and differ only in the code.
                parcel.writeString(name);
                parcel.writeLong(elapsed);
                remoteProxy.transact(parcel, 23);
                return;
            default:
                RemoteBinder remoteBinder2 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                String name2 = this.name;
                long elapsed2 = this.elapsedRealtime;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                parcel2.writeString(name2);
                parcel2.writeLong(elapsed2);
                remoteProxy2.transact(parcel2, 24);
                return;
        }
    }
}
