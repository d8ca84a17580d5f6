// Stand-in for the ads SDK's proxy to a remote context service.
package ads;

import android.os.IBinder;

// Transactions: 9 returns the service's wrapped Context, 10 takes a wrapped holder, answers an int.
public final class ContextServiceProxy extends RemoteProxy implements ContextService {
    public ContextServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IContextService", 0);
    }
}
