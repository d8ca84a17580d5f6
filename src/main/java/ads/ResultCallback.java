/*
 * Reports a load outcome back over Binder. onComplete converts the AdErrorInfo to an ErrorParcel,
 * writes it into a request Parcel and sends it as transaction 3 through transactNoReply on the
 * proxy. A RemoteException is logged and not rethrown.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import client.ErrorParcel;
import errors.AdErrorInfo;
import mediation.LoadCallback;

public final class ResultCallback implements LoadCallback
{
    public final int variant;
    public final LoadCallbackProxy proxy;
    
    public ResultCallback(final LoadCallbackProxy proxy, final int variant) {
        this.variant = variant;
        this.proxy = proxy;
    }
    
    @Override
    public final void onComplete(final AdErrorInfo error) {
        final BinderProxy proxy = this.proxy;
        // Variant 0 and every other value take identical steps, so the variant does not change
        // what is sent.
        switch (this.variant) {
            default: {
                try {
                    // error must be non-null, since toParcel is called on it before any request is
                    // built.
                    final ErrorParcel errorParcel = error.toParcel();
                    final Parcel data = proxy.obtainRequest();
                    ParcelUtil.writeParcelable(data, errorParcel);
                    proxy.transactNoReply(data, 3);
                }
                catch (RemoteException ex) {
                    AdsLog.logErrorWithCause("", ex);
                }
                return;
            }
            case 0: {
                try {
                    final ErrorParcel errorParcel2 = error.toParcel();
                    final Parcel data2 = proxy.obtainRequest();
                    ParcelUtil.writeParcelable(data2, errorParcel2);
                    proxy.transactNoReply(data2, 3);
                }
                catch (RemoteException ex2) {
                    AdsLog.logErrorWithCause("", ex2);
                }
                return;
            }
        }
    }
}
