// Stand-in for the ads SDK's app open ad server, in-process: a load answers the load callback
// through a binder transaction with a stand-in ad (1), or an error when the ad unit id is empty
// (3); the ad's show (4) opens a plain closable full-screen dialog on the given activity.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import wrappers.ObjectWrapper;

public final class InterstitialAdManager {
    public final String adUnitId;
    public RequestIdTracker requestIdTracker;
    public AppOpenAdLoadCallback loadCallback;

    public InterstitialAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setRequestIdTracker(RequestIdTracker tracker) {
        requestIdTracker = tracker;
    }

    public final void setAdLoadCallback(AppOpenAdLoadCallback callback) {
        loadCallback = callback;
    }

    /**
     * The request data and the request id tracker are ignored here: any non-empty ad unit id gets
     * an ad at once, whereas the real SDK sends the request to its ad server and can fail, for
     * instance with no fill.
     */
    public final void loadAd(AdRequestData request) throws RemoteException {
        BinderProxy callback = new BinderProxy(loadCallback.asBinder(),
                "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        Parcel data = callback.obtainParcel();
        if (TextUtils.isEmpty(adUnitId)) {
            // Code 1 is the SDK's invalid request error.
            ParcelUtil.writeParcelable(data, new AdErrorParcel(1, "Invalid ad unit id.", "com.google.android.gms.ads"));
            callback.transactNoReply(data, 3);
        } else {
            ParcelUtil.writeBinder(data, new Ad());
            callback.transactNoReply(data, 1);
        }
    }

    /** The stand-in app open ad. */
    static final class Ad extends BinderStub {
        Ad() {
            super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code != 4) {
                return false;
            }
            Activity activity = (Activity) ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
            BinderProxy callback = new BinderProxy(data.readStrongBinder(),
                    "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
            ParcelUtil.finishRead(data);
            // A fixed "Ad" label and a Close button take the place of the served creative that the
            // real SDK renders.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView text = new TextView(activity);
            text.setText("Ad");
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            layout.addView(text);
            layout.addView(close);
            dialog.setContentView(layout);
            dialog.setOnDismissListener(d -> {
                try {
                    callback.transactNoReply(callback.obtainParcel(), 2);
                } catch (RemoteException e) {
                    AdsLog.logException(e);
                }
            });
            dialog.show();
            callback.transactNoReply(callback.obtainParcel(), 1);
            reply.writeNoException();
            return true;
        }
    }
}
