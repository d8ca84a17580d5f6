// Stand-in for the SDKs' object wrapper under another name; see wrappers.ObjectWrapper.
package wrapper;

import android.os.IBinder;

public class WrappedObject extends wrappers.ObjectWrapper {
    public WrappedObject(Object value) {
        super(value);
    }

    public static Wrapped fromBinder(IBinder binder) {
        return asInterface(binder);
    }
}
