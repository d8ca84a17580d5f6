/*
 * Receives the unified-native-ad-loaded call over Binder and hands the ad to the mediation
 * listener. Transaction 1 carries the ad binder, whose assets are read through NativeAdAssets and
 * wrapped in a UnifiedNativeAdMapper. The mapper is stored as the delegate of the listener's
 * bridge, and onAdLoaded is then sent to that bridge's target. Other codes return false.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import checks.ThreadChecks;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

public final class UnifiedNativeAdLoadedStub extends BinderStub implements UnifiedNativeAdLoadedListener
{
    public final com.google.ads.mediation.NativeAdListener listener;
    
    public UnifiedNativeAdLoadedStub(final com.google.ads.mediation.NativeAdListener listener) {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        this.listener = listener;
    }
    
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        if (n == 1) {
            final IBinder strongBinder = parcel.readStrongBinder();
            UnifiedNativeAdProxy unifiedAd;
            if (strongBinder == null) {
                unifiedAd = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                unifiedAd = queryLocalInterface instanceof UnifiedNativeAdProxy ? (UnifiedNativeAdProxy)queryLocalInterface : new UnifiedNativeAdProxy(strongBinder);
            }
            ParcelUtil.checkFullyRead(parcel);
            final com.google.ads.mediation.NativeAdListener listener = this.listener;
            // NativeAdAssets makes its own Binder calls, so they run here, before the main-thread
            // check further down. The ad binder must be non-null, because those calls go straight
            // to the proxy.
            final NativeAdAssets assets = new NativeAdAssets(unifiedAd);
            final AdapterBridge bridge = listener.bridge;
            final AbstractAdViewAdapter adapter = listener.adapter;
            final com.google.ads.mediation.UnifiedNativeAdMapper mapper = new com.google.ads.mediation.UnifiedNativeAdMapper(assets);
            ThreadChecks.checkMainThread();
            AdsLog.logDebug("Adapter called onAdLoaded.");
            // The mapper is set on the bridge before onAdLoaded, so it is in place when the
            // callback runs.
            bridge.delegate = mapper;
            if (!(adapter instanceof AdMobAdapter)) {
                final Object lock = new Object();
                new NativeAdExtras();
                synchronized (lock) {}
            }
            try {
                ((MediationListenerProxy) bridge.target).onAdLoaded();
            }
            catch (RemoteException ex) {
                AdsLog.logException(ex);
            }
            // A failed forward is only logged, and the caller still gets a successful reply.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
