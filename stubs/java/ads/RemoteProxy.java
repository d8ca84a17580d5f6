// Stand-in for the ads SDK's binder proxy base under its other name; see BinderProxy.
package ads;

import android.os.IBinder;

public class RemoteProxy extends BinderProxy {
    /** The int argument is unused. */
    public RemoteProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }
}
