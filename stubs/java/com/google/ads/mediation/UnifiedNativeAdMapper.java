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
import wrappers.ObjectWrapper;

/**
 * Unlike the SDK's abstract mapper, which adapters subclass and fill through setters, this one is
 * final and copies every asset in its constructor.
 */
public final class UnifiedNativeAdMapper {
    public final String headline, body, callToAction, advertiser, store, price;
    public final List images;
    public final NativeImage icon;
    public final Double starRating;
    public final SyncedHolder videoController;
    public final Object content;
    public final Bundle extras;
    public final boolean overrideImpressionRecording, overrideClickHandling;

    /** Texts, rating, object and extras are asked of the ad by the mapper's own codes. */
    public UnifiedNativeAdMapper(NativeAdAssets assets) {
        UnifiedNativeAdProxy ad = assets.nativeAd;
        headline = (String) ask(ad, 2);
        images = assets.images;
        body = (String) ask(ad, 4);
        icon = assets.mainImage;
        callToAction = (String) ask(ad, 6);
        advertiser = (String) ask(ad, 7);
        starRating = (Double) ask(ad, 8);
        store = (String) ask(ad, 9);
        price = (String) ask(ad, 10);
        videoController = assets.cache;
        content = ask(ad, 15);
        extras = (Bundle) ask(ad, 16);
        // The adapter records impressions and handles clicks itself.
        overrideImpressionRecording = true;
        overrideClickHandling = true;
    }

    private static Object ask(UnifiedNativeAdProxy ad, int code) {
        try {
            Parcel reply = ad.transactForReply(ad.obtainRequest(), code);
            Object value;
            if (code == 8) {
                double rating = reply.readDouble();
                value = rating == -1.0 ? null : rating;
            } else if (code == 15) {
                value = ObjectWrapper.unwrap(ObjectWrapper.asInterface(reply.readStrongBinder()));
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
