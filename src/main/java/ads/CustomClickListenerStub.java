/*
 * Receives custom-click calls over Binder and forwards them to the mediation listener. Transaction
 * 1 carries a template ad binder and a string. The ad is wrapped once per owning bridge and cached
 * in its templateAd field. The listener's bridge target then gets onCustomClick with that ad and
 * string. Other codes return false as unhandled.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomClickListenerStub extends BinderStub implements CustomClickListener {
    public final AdapterBridge owner;
    
    public CustomClickListenerStub(final AdapterBridge owner) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        this.owner = owner;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        boolean handled = true;
        if (n == 1) {
            final IBinder strongBinder = parcel.readStrongBinder();
            CustomTemplateAd templateAd;
            if (strongBinder == null) {
                templateAd = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                // A same-process object that already implements CustomTemplateAd is used directly;
                // otherwise calls go through a proxy around the binder.
                templateAd = queryLocalInterface instanceof CustomTemplateAd ? (CustomTemplateAd)queryLocalInterface : new CustomTemplateAdProxy(strongBinder);
            }
            final String string = parcel.readString();
            ParcelUtil.checkFullyRead(parcel);
            final AdapterBridge owner = this.owner;
            final com.google.ads.mediation.NativeAdListener listener = (com.google.ads.mediation.NativeAdListener) owner.delegate;
            if (listener != null) {
                CustomTemplateAdWrapper wrapper;
                // Creating the wrapper under the owner's lock means only the first call creates
                // one. Later calls reuse it, even when they carry a different ad binder.
                synchronized (owner) {
                    wrapper = (CustomTemplateAdWrapper) owner.templateAd;
                    if (wrapper == null) {
                        wrapper = new CustomTemplateAdWrapper(templateAd);
                        owner.templateAd = wrapper;
                    }
                }
                final AdapterBridge bridge = listener.bridge;
                try {
                    ((MediationListenerProxy) bridge.target).onCustomClick(wrapper.ad, string);
                }
                catch (RemoteException ex) {
                    AdsLog.logException(ex);
                }
            }
            // The reply is marked successful even when no listener is set or the forward failed,
            // because a RemoteException is only logged.
            parcel2.writeNoException();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
