// Stand-in for the SDKs' object wrapper: a local binder holding an object, so it can travel in
// a parcel and be unwrapped on the other side of an in-process call.
package wrappers;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ObjectWrapper extends ads.BinderStub implements IObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public ObjectWrapper(Object value) {
        super(DESCRIPTOR);
        this.value = value;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IObjectWrapper) {
            return (IObjectWrapper) local;
        }
        return () -> binder;
    }

    /** Returns the wrapped object; only a wrapper made in this process can be unwrapped. */
    public static Object unwrap(IObjectWrapper wrapped) {
        if (wrapped == null) {
            return null;
        }
        IBinder binder = wrapped.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).value;
        }
        throw new IllegalArgumentException("The wrapped object lives in another process.");
    }
}
