// Stand-in for the ads SDK's unified native ad mapper: copies a loaded native ad's assets.
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ads.AdsLog;
import ads.NativeAdAssets;
import ads.NativeImage;
import ads.ParcelUtil;
import ads.UnifiedNativeAdProxy;
import common.SyncedHolder;
import wrapper.WrappedObject;

public final class a_2 {
    public final String a, c, e, f, h, i;
    public final List b;
    public final NativeImage d;
    public final Double g;
    public final SyncedHolder j;
    public final Object k;
    public final Bundle l;
    public final boolean m, n;

    /** Texts, rating, object and extras are asked of the ad by the mapper's own codes. */
    public a_2(NativeAdAssets assets) {
        UnifiedNativeAdProxy ad = assets.nativeAd;
        a = (String) ask(ad, 2);
        b = assets.images;
        c = (String) ask(ad, 4);
        d = assets.mainImage;
        e = (String) ask(ad, 6);
        f = (String) ask(ad, 7);
        g = (Double) ask(ad, 8);
        h = (String) ask(ad, 9);
        i = (String) ask(ad, 10);
        j = assets.cache;
        k = ask(ad, 15);
        l = (Bundle) ask(ad, 16);
        // The adapter records impressions and handles clicks itself.
        m = true;
        n = true;
    }

    private static Object ask(UnifiedNativeAdProxy ad, int code) {
        try {
            Parcel reply = ad.transactForReply(ad.obtainRequest(), code);
            Object value;
            if (code == 8) {
                double rating = reply.readDouble();
                value = rating == -1.0 ? null : rating;
            } else if (code == 15) {
                value = WrappedObject.unwrap(WrappedObject.fromBinder(reply.readStrongBinder()));
            } else if (code == 16) {
                value = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
            } else {
                value = reply.readString();
            }
            reply.recycle();
            return value;
        } catch (RemoteException ex) {
            AdsLog.logErrorWithCause("", ex);
            return null;
        }
    }
}
