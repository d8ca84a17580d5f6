package ads;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

public final class ObjectWrapperInitializer {
  public final ContextService wrapper;

  public ObjectWrapperInitializer(ContextService wrapper) {
    Context context;
    this.wrapper = wrapper;

    try {
      RemoteProxy proxy;
      Parcel parcel;
      proxy = ((ContextServiceProxy) wrapper);
      // Transaction 9 returns the remote side's wrapped Context.
      parcel = proxy.transact(proxy.obtainParcel(), 9);
      p2.IObjectWrapper iobj = p2.ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      context = (Context) p2.ObjectWrapperHelper.unwrap(iobj);
    } catch (NullPointerException | RemoteException exception) {
      AdsLog.logErrorWithCause("", exception);
      context = null;
    }

    if (context != null) {
      y1.ContextHolder contextHolder = new y1.ContextHolder(context);
      try {
        Parcel parcel;
        p2.ObjectWrapperHelper wrappedHolder = new p2.ObjectWrapperHelper(contextHolder);
        RemoteProxy proxy = (ContextServiceProxy) this.wrapper;
        parcel = proxy.obtainParcel();
        ParcelUtil.writeBinder(parcel, wrappedHolder);
        parcel = proxy.transact(parcel, 10);
        parcel.readInt();
        parcel.recycle();
      } catch (RemoteException exception) {
        AdsLog.logErrorWithCause("", exception);
      }
    }
  }
}
