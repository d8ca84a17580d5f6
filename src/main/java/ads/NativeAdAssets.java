/*
 * Collects the assets of a unified native ad by making three reads through its Binder proxy at
 * construction: transaction 3 for the image list, 23 for the mute reasons and 5 for the main
 * image. Each read sits in its own try, so a RemoteException is logged and leaves only that part
 * empty or null while the other reads still run. Binders are used directly when they implement the
 * local interface and are wrapped in proxies otherwise.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import client.MuteReason;
import client.MuteReasonProxy;
import common.SyncedHolder;

public final class NativeAdAssets
{
    /**
     * Images from transaction 3, each wrapped in a NativeImage, in the order received.
     */
    public final ArrayList images;
    public final SyncedHolder cache;
    public final NativeImage mainImage;
    /**
     * Mute reasons from transaction 23, each wrapped in a MuteThisAdReason.
     */
    public final ArrayList muteReasons;
    public final UnifiedNativeAdProxy nativeAd;
    
    public NativeAdAssets(final UnifiedNativeAdProxy nativeAd) {
        this.images = new ArrayList();
        this.cache = new SyncedHolder(12);
        this.muteReasons = new ArrayList();
        this.nativeAd = nativeAd;
        // A local holds the main image so the final field can be assigned exactly once, after the
        // try, whether or not the read succeeded.
        NativeImage mainImage = null;
        try {
            final Parcel reply = nativeAd.transactForReply(nativeAd.obtainRequest(), 3);
            // The list is unmarshalled with ParcelUtil.CLASS_LOADER. A null list leaves images
            // empty.
            final List arrayList = reply.readArrayList(ParcelUtil.CLASS_LOADER);
            // The reply is recycled right after reading, because the list is already out of the
            // Parcel and the loop needs nothing more from it.
            reply.recycle();
            if (arrayList != null) {
                final Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    NativeAdImage image;
                    // Elements that are not binders are skipped rather than failing the whole
                    // list, so [binder, string, binder] yields two images.
                    if (next instanceof IBinder) {
                        final IBinder binder = (IBinder)next;
                        if (binder != null) {
                            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (queryLocalInterface instanceof NativeAdImage) {
                                image = (NativeAdImage)queryLocalInterface;
                            }
                            else {
                                image = new NativeAdImageProxy(binder);
                            }
                        }
                        else {
                            image = null;
                        }
                    }
                    else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new NativeImage(image));
                    }
                }
            }
        }
        catch (RemoteException ex) {
            AdsLog.logErrorWithCause("", ex);
        }
        try {
            final BinderProxy nativeAd2 = this.nativeAd;
            final Parcel reply2 = nativeAd2.transactForReply(nativeAd2.obtainRequest(), 23);
            final List arrayList2 = reply2.readArrayList(ParcelUtil.CLASS_LOADER);
            reply2.recycle();
            if (arrayList2 != null) {
                final Iterator iterator2 = arrayList2.iterator();
                while (iterator2.hasNext()) {
                    final Object next2 = iterator2.next();
                    MuteReason reason;
                    if (next2 instanceof IBinder) {
                        final IBinder binder2 = (IBinder)next2;
                        if (binder2 != null) {
                            final IInterface queryLocalInterface2 = binder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
                            if (queryLocalInterface2 instanceof MuteReason) {
                                reason = (MuteReason)queryLocalInterface2;
                            }
                            else {
                                reason = new MuteReasonProxy(binder2);
                            }
                        }
                        else {
                            reason = null;
                        }
                    }
                    else {
                        reason = null;
                    }
                    if (reason != null) {
                        // As with images, entries that are not binders are dropped and the rest
                        // keep their order.
                        this.muteReasons.add(new MuteThisAdReason(reason));
                    }
                }
            }
        }
        catch (RemoteException ex2) {
            AdsLog.logErrorWithCause("", ex2);
        }
        try {
            final BinderProxy nativeAd3 = this.nativeAd;
            final Parcel reply3 = nativeAd3.transactForReply(nativeAd3.obtainRequest(), 5);
            final IBinder strongBinder = reply3.readStrongBinder();
            NativeAdImage image;
            // With no binder in the reply, mainImage stays null.
            if (strongBinder == null) {
                image = null;
            }
            else {
                final IInterface queryLocalInterface3 = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                if (queryLocalInterface3 instanceof NativeAdImage) {
                    image = (NativeAdImage)queryLocalInterface3;
                }
                else {
                    image = new NativeAdImageProxy(strongBinder);
                }
            }
            // The reply is recycled only after the binder is read, since readStrongBinder takes it
            // from this Parcel.
            reply3.recycle();
            if (image != null) {
                mainImage = new NativeImage(image);
            }
        }
        catch (RemoteException ex3) {
            AdsLog.logErrorWithCause("", ex3);
        }
        this.mainImage = mainImage;
        try {
            if (this.nativeAd.getMediaContent() != null) {
                new AdapterBridge(this.nativeAd.getMediaContent());
            }
        }
        catch (RemoteException ex4) {
            AdsLog.logErrorWithCause("", ex4);
        }
    }
}
