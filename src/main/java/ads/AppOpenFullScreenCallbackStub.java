/*
 * Turns incoming full-screen content transactions into calls on whichever callback is currently
 * stored: code 1 means shown, 2 means dismissed, and 3 means failed to show, with the error
 * decoded from the parcel.
 */
package ads;

import android.os.Parcel;

public final class AppOpenFullScreenCallbackStub extends RemoteStub {
  /**
   * Assigned from outside and null until then; each dispatch reads it once and skips the call
   * while it is unset.
   */
  public FullScreenContentCallback callback;

  public AppOpenFullScreenCallbackStub() {
    super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    boolean handled = true;
    if (code == 1) {
      FullScreenContentCallback callback = this.callback;
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
      }
    } else if (code == 2) {
      FullScreenContentCallback callback = this.callback;
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    } else if (code != 3) {
      // Codes 4 and 5 are acknowledged without further handling.
      if (code != 4 && code != 5) {
        // Unknown codes report false and leave the reply untouched.
        return false;
      }
    } else {
      AdErrorParcel adError =
          (AdErrorParcel) ParcelUtil.readParcelable(data, AdErrorParcel.CREATOR);
      ParcelUtil.finishRead(data);
      FullScreenContentCallback callback = this.callback;
      if (callback != null) {
        callback.onAdFailedToShowFullScreenContent(adError.toAdError());
      }
    }
    reply.writeNoException();
    return handled;
  }
}
