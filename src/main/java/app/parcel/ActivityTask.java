/*
 * Reports one activity lifecycle transition to the remote service by wrapping the activity in an
 * ObjectWrapper and sending it with the task's elapsedRealtime value. The listener chooses the
 * transition by the int it passes, and execute maps that int to a transaction code. The parcel
 * holds the wrapped activity followed by one long in every branch.
 */
package app.parcel;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;
import wrappers.ObjectWrapper;

/**
 * Sends a wrapped activity and the elapsed time to the remote service; the task type selects the lifecycle call.
 */
public final class ActivityTask extends BaseTask {
    /**
     * Set by the listener as 0 start, 1 resume, 2 pause, 3 stop and 4 destroy; any value outside 0
     * to 3 takes the default branch of execute.
     */
    public final int taskType;
    /**
     * Execute reads the binder through this listener's service when it runs, so it sees the
     * service state at that moment, not at construction.
     */
    public final ActivityLifecycleListener owner;
    public final Activity activity;

    public ActivityTask(ActivityLifecycleListener lifecycleListener, Activity activity, int i) {
        super(lifecycleListener.service, true);
        this.taskType = i;
        // Every branch stores the same two fields, so the type only matters in execute.
        switch (i) {
            case 0:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
            case 1:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
            case 2:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
            case 3:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
            case 4:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
            default:
                this.owner = lifecycleListener;
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void execute() throws RemoteException {
        // Codes by type: 0 sends 25, 1 sends 30, 2 sends 29, 3 sends 26, and 4 or any other value
        // sends 28; for example onActivityPaused builds type 2, which lands in case 2 and
        // transacts with 29.
        switch (this.taskType) {
            case 0:
                RemoteBinder remoteBinder = this.owner.service.remoteService;
                // The binder must be set by the time the task runs; the cast below assumes it is a
                // RemoteProxy.
                Preconditions.checkNotNull(remoteBinder);
                Activity activity = this.activity;
                // The activity itself is not parcelled; its ObjectWrapper is written with
                // writeInterface.
                ObjectWrapper w = new ObjectWrapper(activity);
                long elapsed = this.elapsedRealtime;
                RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
                // Write order is the wire format, wrapper first and then the long; the receiver
                // reads in this sequence, so reordering would break every code in this switch.
                Parcel parcel = remoteProxy.obtainParcel();
                ParcelWriter.writeInterface(parcel, w);
                parcel.writeLong(elapsed);
                remoteProxy.transact(parcel, 25);
                return;
            case 1:
                RemoteBinder remoteBinder2 = this.owner.service.remoteService;
                Preconditions.checkNotNull(remoteBinder2);
                Activity activity2 = this.activity;
                ObjectWrapper w2 = new ObjectWrapper(activity2);
                long elapsed2 = this.elapsedRealtime;
                RemoteProxy remoteProxy2 = (RemoteProxy) remoteBinder2;
                Parcel parcel2 = remoteProxy2.obtainParcel();
                ParcelWriter.writeInterface(parcel2, w2);
                parcel2.writeLong(elapsed2);
                remoteProxy2.transact(parcel2, 30);
                return;
            case 2:
                RemoteBinder remoteBinder3 = this.owner.service.remoteService;
                Preconditions.checkNotNull(remoteBinder3);
                Activity activity3 = this.activity;
                ObjectWrapper w3 = new ObjectWrapper(activity3);
                long elapsed3 = this.elapsedRealtime;
                RemoteProxy remoteProxy3 = (RemoteProxy) remoteBinder3;
                Parcel parcel3 = remoteProxy3.obtainParcel();
                ParcelWriter.writeInterface(parcel3, w3);
                parcel3.writeLong(elapsed3);
                remoteProxy3.transact(parcel3, 29);
                return;
            case 3:
                RemoteBinder remoteBinder4 = this.owner.service.remoteService;
                Preconditions.checkNotNull(remoteBinder4);
                Activity activity4 = this.activity;
                ObjectWrapper w4 = new ObjectWrapper(activity4);
                long elapsed4 = this.elapsedRealtime;
                RemoteProxy remoteProxy4 = (RemoteProxy) remoteBinder4;
                Parcel parcel4 = remoteProxy4.obtainParcel();
                ParcelWriter.writeInterface(parcel4, w4);
                parcel4.writeLong(elapsed4);
                remoteProxy4.transact(parcel4, 26);
                return;
            // Type 4 from onActivityDestroyed reaches this branch, as would any unexpected type,
            // so both send code 28.
            default:
                RemoteBinder remoteBinder5 = this.owner.service.remoteService;
                Preconditions.checkNotNull(remoteBinder5);
                Activity activity5 = this.activity;
                ObjectWrapper w5 = new ObjectWrapper(activity5);
                long elapsed5 = this.elapsedRealtime;
                RemoteProxy remoteProxy5 = (RemoteProxy) remoteBinder5;
                Parcel parcel5 = remoteProxy5.obtainParcel();
                ParcelWriter.writeInterface(parcel5, w5);
                parcel5.writeLong(elapsed5);
                remoteProxy5.transact(parcel5, 28);
                return;
        }
    }
}
