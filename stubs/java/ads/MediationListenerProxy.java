// Stand-in for the ads SDK's proxy to a mediation adapter listener.
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Transactions: 6 onAdLoaded(), 10 onCustomClick(template ad binder, asset name).
public final class MediationListenerProxy extends RemoteProxy {
    public MediationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    public final void onAdLoaded() throws RemoteException {
        transactNoReply(obtainRequest(), 6);
    }

    public final void onCustomClick(CustomTemplateAd ad, String assetName) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtil.writeBinder(data, ad);
        data.writeString(assetName);
        transactNoReply(data, 10);
    }
}
