/*
 * Sends one named event with its parameter bundle, two flags and a time to the remote service
 * under transaction code 2.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import checks.Preconditions;

/**
 * Sends a named event with its parameters and timestamp to the remote service.
 */
public final class EventTask extends BaseTask {
    public final ServiceHandler service;
    /**
     * The only constructor sets this to null, so execute always falls back to timestampMillis.
     */
    public final Long timestamp;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final boolean debugMode;
    public final boolean enabled;

    public EventTask(ServiceHandler serviceHandler, String name, String origin, Bundle bundle) {
        super(serviceHandler, true);
        this.service = serviceHandler;
        this.timestamp = null;
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        // Both flags are fixed at true here, so the parcel always carries 1 and 1 for them.
        this.debugMode = true;
        this.enabled = true;
    }

    @Override
    public final void execute() throws RemoteException {
        // Falls back to the task's own timestamp when no explicit one is set.
        Long explicitTimestamp = this.timestamp;
        // For example, with timestamp null and timestampMillis 1000, eventTime is 1000.
        long eventTime = explicitTimestamp == null ? this.timestampMillis : explicitTimestamp.longValue();
        RemoteBinder remoteBinder = this.service.remoteService;
        Preconditions.checkNotNull(remoteBinder);
        String name = this.name;
        String origin = this.origin;
        Bundle bundle = this.params;
        int debugFlag = this.debugMode ? 1 : 0;
        int enabledFlag = this.enabled ? 1 : 0;
        RemoteProxy remoteProxy = (RemoteProxy) remoteBinder;
        Parcel parcel = remoteProxy.obtainParcel();
        // The parcel order is name, origin, bundle, debug flag, enabled flag, then time; booleans
        // travel as the ints 1 or 0.
        parcel.writeString(name);
        parcel.writeString(origin);
        ParcelWriter.writeBundle(parcel, bundle);
        parcel.writeInt(debugFlag);
        parcel.writeInt(enabledFlag);
        parcel.writeLong(eventTime);
        remoteProxy.transact(parcel, 2);
    }
}
