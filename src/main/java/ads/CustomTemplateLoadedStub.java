/*
 * Receives the template-ad-loaded call over Binder and reports the load to the mediation listener.
 * Transaction 1 carries the ad binder, which is wrapped once per owning bridge. The ad's template
 * id is fetched for a debug log line. The wrapper is then placed on the listener's bridge, and
 * onAdLoaded is sent to that bridge's target. Other codes return false.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import checks.ThreadChecks;

public final class CustomTemplateLoadedStub extends BinderStub implements CustomTemplateLoadedListener {
    public final AdapterBridge owner;
    
    public CustomTemplateLoadedStub(final AdapterBridge owner) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        this.owner = owner;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        if (n == 1) {
            final IBinder strongBinder = parcel.readStrongBinder();
            CustomTemplateAd templateAd;
            if (strongBinder == null) {
                templateAd = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                templateAd = queryLocalInterface instanceof CustomTemplateAd ? (CustomTemplateAd)queryLocalInterface : new CustomTemplateAdProxy(strongBinder);
            }
            ParcelUtil.checkFullyRead(parcel);
            final AdapterBridge owner = this.owner;
            // owner.target must hold a non-null NativeAdListener, since its bridge is read without
            // a check.
            final com.google.ads.mediation.NativeAdListener listener = (com.google.ads.mediation.NativeAdListener) owner.target;
            CustomTemplateAdWrapper wrapper;
            // The first loaded call creates the wrapper under the owner's lock, and any later call
            // reuses it.
            synchronized (owner) {
                wrapper = (CustomTemplateAdWrapper) owner.templateAd;
                if (wrapper == null) {
                    wrapper = new CustomTemplateAdWrapper(templateAd);
                    owner.templateAd = wrapper;
                }
            }
            final AdapterBridge bridge = listener.bridge;
            ThreadChecks.checkMainThread();
            String string = null;
            try {
                // Code 4 returns the template id, used only in the debug log. Without an ad or on
                // failure it stays null and loading continues.
                if (wrapper.ad != null) {
                    final BinderProxy proxy = new CustomTemplateAdProxy(wrapper.ad.asBinder());
                    final Parcel reply = proxy.transactForReply(proxy.obtainRequest(), 4);
                    final String templateId = reply.readString();
                    // The reply Parcel is recycled once the id is read, since the string has
                    // already been copied out of it.
                    reply.recycle();
                    string = templateId;
                }
            }
            catch (RemoteException ex) {
                AdsLog.logErrorWithCause("", ex);
            }
            final StringBuilder sb = new StringBuilder("Adapter called onAdLoaded with template id ");
            sb.append(string);
            AdsLog.logDebug(sb.toString());
            // The wrapper is stored on the bridge before onAdLoaded is sent, so it is already in
            // place when the callback runs.
            bridge.templateAd = wrapper;
            try {
                ((MediationListenerProxy)bridge.target).onAdLoaded();
            }
            catch (RemoteException ex2) {
                AdsLog.logException((Exception)ex2);
            }
            // A failed forward is only logged, so the caller always gets a successful reply for
            // code 1.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
