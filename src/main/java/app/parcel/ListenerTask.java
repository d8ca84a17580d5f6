/*
 * Hands a single result callback to the remote service, with the task type choosing one of five
 * transaction codes. The parcel holds nothing but the callback interface. cleanup answers the
 * callback with null whatever the type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;

/**
 * Sends a result callback to the remote service; the task type selects the transaction code.
 */
public final class ListenerTask extends BaseTask {
    /**
     * Maps to codes as 0 to 21, 1 to 19, 2 to 22, 3 to 16 and any other value to 17; for example
     * type 3 writes the callback and transacts with 16.
     */
    public final int taskType;
    public final ServiceHandler service;
    /**
     * cleanup calls deliverResult on this directly, so it must not be null.
     */
    public final ResultCallback callback;

    public ListenerTask(ServiceHandler serviceHandler, ResultCallback resultCallback, int i) {
        super(serviceHandler, true);
        this.taskType = i;
        this.service = serviceHandler;
        this.callback = resultCallback;
    }

    @Override
    public final void execute() throws RemoteException {
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.service.remoteService;
                // The binder is read at execute time and checked before the cast to RemoteProxy.
                Preconditions.checkNotNull(remoteBinder);
                ResultCallback resultCallback = this.callback;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                Parcel parcel = remoteProxy.obtainParcel();
                // Every branch writes only this one interface, so the code alone tells the calls
                // apart on the receiving side.
                ParcelWriter.writeInterface(parcel, resultCallback);
                remoteProxy.transact(parcel, 21);
                return;
            case 1:
                RemoteBinder remoteBinder2 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                ResultCallback resultCallback2 = this.callback;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                ParcelWriter.writeInterface(parcel2, resultCallback2);
                remoteProxy2.transact(parcel2, 19);
                return;
            case 2:
                RemoteBinder remoteBinder3 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder3);
                ResultCallback resultCallback3 = this.callback;
                RemoteProxy remoteProxy3 = (RemoteProxy) remoteBinder3;
                Parcel parcel3 = remoteProxy3.obtainParcel();
                ParcelWriter.writeInterface(parcel3, resultCallback3);
                remoteProxy3.transact(parcel3, 22);
                return;
            case 3:
                RemoteBinder remoteBinder4 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder4);
                ResultCallback resultCallback4 = this.callback;
                RemoteProxy remoteProxy4 = (RemoteProxy) remoteBinder4;
                Parcel parcel4 = remoteProxy4.obtainParcel();
                ParcelWriter.writeInterface(parcel4, resultCallback4);
                remoteProxy4.transact(parcel4, 16);
                return;
            // Reached by type 4 and by any value above 3 or below 0.
            default:
                RemoteBinder remoteBinder5 = this.service.remoteService;
                Preconditions.checkNotNull(remoteBinder5);
                ResultCallback resultCallback5 = this.callback;
                RemoteProxy remoteProxy5 = (RemoteProxy) remoteBinder5;
                Parcel parcel5 = remoteProxy5.obtainParcel();
                ParcelWriter.writeInterface(parcel5, resultCallback5);
                remoteProxy5.transact(parcel5, 17);
                return;
        }
    }

    @Override
    public final void cleanup() {
        // All five branches act alike, so every ListenerTask delivers null through its callback
        // when cleanup runs, whatever its type.
        switch (this.taskType) {
            case 0:
                this.callback.deliverResult(null);
                return;
            case 1:
                this.callback.deliverResult(null);
                return;
            case 2:
                this.callback.deliverResult(null);
                return;
            case 3:
                this.callback.deliverResult(null);
                return;
            default:
                this.callback.deliverResult(null);
                return;
        }
    }
}
