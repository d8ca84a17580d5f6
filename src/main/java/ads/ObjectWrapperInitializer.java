/*
 * The constructor asks the service for a wrapped Context through transaction 9. It then sends back
 * a ContextHolder around that Context through transaction 10. The service must be a
 * ContextServiceProxy, or the cast fails. If the first call fails, it is logged and nothing is
 * sent; a RemoteException in the second call is logged and ignored.
 */
package ads;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

public final class ObjectWrapperInitializer {
  public final ContextService service;

  public ObjectWrapperInitializer(ContextService service) {
    Context context;
    this.service = service;

    try {
      RemoteProxy proxy = (ContextServiceProxy) service;
      // Transaction 9 returns the remote side's wrapped Context.
      Parcel parcel = proxy.transact(proxy.obtainParcel(), 9);
      wrappers.IObjectWrapper iobj = wrappers.ObjectWrapper.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      // A NullPointerException while reading or unwrapping is caught below and treated like a
      // failed call, which leaves the context null.
      context = (Context) wrappers.ObjectWrapper.unwrap(iobj);
    } catch (NullPointerException | RemoteException exception) {
      AdsLog.logErrorWithCause("", exception);
      context = null;
    }

    if (context != null) {
      ContextHolder contextHolder = new ContextHolder(context);
      try {
        Parcel parcel;
        wrappers.ObjectWrapper wrappedHolder = new wrappers.ObjectWrapper(contextHolder);
        RemoteProxy proxy = (ContextServiceProxy) this.service;
        parcel = proxy.obtainParcel();
        ParcelUtil.writeBinder(parcel, wrappedHolder);
        parcel = proxy.transact(parcel, 10);
        // The int in the reply is read and not used.
        parcel.readInt();
        parcel.recycle();
      } catch (RemoteException exception) {
        AdsLog.logErrorWithCause("", exception);
      }
    }
  }
}
