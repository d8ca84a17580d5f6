/*
 * Receives app-open ad load results over Binder and forwards them to a listener that may be
 * absent. onTransact reads code 1 as a loaded-ad binder and wraps it in an AppOpenAd. Code 2 is an
 * int that is read and dropped, and code 3 is an error parcel turned into a load error. Any other
 * code returns false without writing a reply.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AppOpenAdLoadCallbackStub extends RemoteStub implements AppOpenAdLoadCallback {
  public final app.files.AppOpenAdLoadListener listener;

  /**
   * The second argument is not stored.
   */
  public AppOpenAdLoadCallbackStub(app.files.AppOpenAdLoadListener listener, String ignored) {
    super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    this.listener = listener;
  }

  @Override
  public final boolean onTransact(int transactionCode, Parcel data, Parcel reply) {
    boolean handled = true;
    app.files.AppOpenAdLoadListener listener;
    int type;
    listener = this.listener;
    type = transactionCode;
    if (type != 1) {
      if (type == 2) {
        data.readInt();
        ParcelUtil.finishRead(data);
      } else {
        if (type != 3) {
          return false;
        }
        AdErrorParcel adError =
            (AdErrorParcel) ParcelUtil.readParcelable(data, AdErrorParcel.CREATOR);
        ParcelUtil.finishRead(data);
        if (listener != null) {
          listener.onAdFailedToLoad(adError.toLoadError());
        }
      }
    } else {
      IBinder binder;
      AppOpenAdProxy proxy;
      binder = data.readStrongBinder();
      if (binder == null) {
        proxy = null;
      } else {
        // When the binder lives in this process, the local object is reused instead of building a
        // proxy; a null binder yields an AppOpenAd around a null proxy.
        IInterface interfaceObj =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
        if (interfaceObj instanceof AppOpenAdProxy) {
          proxy = (AppOpenAdProxy) interfaceObj;
        } else {
          proxy = new AppOpenAdProxy(binder);
        }
      }
      ParcelUtil.finishRead(data);
      if (listener != null) {
        listener.onAdLoaded(new AppOpenAd(proxy));
      }
    }
    // Reached only by codes 1 to 3, each after its arguments have been read.
    reply.writeNoException();
    return handled;
  }
}
