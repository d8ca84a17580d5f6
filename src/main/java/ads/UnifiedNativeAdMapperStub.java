/*
 * Serves a UnifiedNativeAdMapper over Binder: each transaction code reads one mapper value, or
 * takes view arguments, and answers in the reply Parcel. Every handled code writes
 * writeNoException before any value, matching the Binder convention that the caller reads the
 * exception header first. Unknown codes return false. Text fields go out as strings and images as
 * new NativeImageStub binders, while several codes answer with fixed values.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import client.VideoControl;
import common.SyncedHolder;
import views.ViewBindings;
import wrappers.IObjectWrapper;
import wrappers.ObjectWrapper;

public final class UnifiedNativeAdMapperStub extends BinderStub
{
    public final com.google.ads.mediation.UnifiedNativeAdMapper mapper;
    
    public UnifiedNativeAdMapperStub(final com.google.ads.mediation.UnifiedNativeAdMapper mapper) {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.mapper = mapper;
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) {
        final com.google.ads.mediation.UnifiedNativeAdMapper mapper = this.mapper;
        // In the cases below, mapper.getClass() only dereferences the mapper, so a null mapper
        // throws NullPointerException before anything is written to the reply.
        switch (i) {
            default: {
                return false;
            }
            // Codes 23, 24 and 25 each answer with a fixed 0.0f, whatever the mapper holds.
            case 25: {
                mapper.getClass();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            }
            case 24: {
                mapper.getClass();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            }
            case 23: {
                mapper.getClass();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            }
            case 22: {
                // The unwrapped object is cast to View, so a wrapper around anything else throws
                // ClassCastException before the reply is written.
                final IObjectWrapper viewWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final View view = (View)ObjectWrapper.unwrap(viewWrapper);
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            case 21: {
                // The three binders are read in the order the caller wrote them: the view first,
                // then the two maps. Parcel reads are positional, so reordering these lines would
                // mix up the arguments.
                final IObjectWrapper viewWrapper2 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                final IObjectWrapper assetsWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                final IObjectWrapper otherAssetsWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final HashMap hashMap = (HashMap)ObjectWrapper.unwrap(assetsWrapper);
                final HashMap hashMap2 = (HashMap)ObjectWrapper.unwrap(otherAssetsWrapper);
                final View view2 = (View)ObjectWrapper.unwrap(viewWrapper2);
                mapper.getClass();
                Unused.drop(ViewBindings.bindings.get(view2));
                parcel2.writeNoException();
                return true;
            }
            case 20: {
                final IObjectWrapper viewWrapper3 = ObjectWrapper.asInterface(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final View view3 = (View)ObjectWrapper.unwrap(viewWrapper3);
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            // Code 19 only acknowledges the call with an empty successful reply.
            case 19: {
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            case 18: {
                // Booleans go out as ints: true becomes 1 and false becomes 0.
                final int flag = mapper.overrideClickHandling ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(flag);
                return true;
            }
            case 17: {
                final int flag2 = mapper.overrideImpressionRecording ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(flag2);
                return true;
            }
            case 16: {
                parcel2.writeNoException();
                // The extras Bundle is written through ParcelUtil.writeBundle, after the
                // no-exception header.
                ParcelUtil.writeBundle(parcel2, mapper.extras);
                return true;
            }
            case 15: {
                Object content;
                // The content object is wrapped in an ObjectWrapper so it can cross as a binder. A
                // null content is written as a null binder.
                if ((content = mapper.content) != null) {
                    content = new ObjectWrapper(content);
                }
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, (IInterface)content);
                return true;
            }
            // Codes 14, 13 and 12 each answer with a null binder.
            case 14: {
                mapper.getClass();
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, null);
                return true;
            }
            case 13: {
                mapper.getClass();
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, null);
                return true;
            }
            case 12: {
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, null);
                return true;
            }
            case 11: {
                final SyncedHolder holder = mapper.videoController;
                IInterface videoControl;
                if (holder != null) {
                    // The controller is read under the holder's lock, so it is never seen
                    // mid-update by code writing under the same lock. With no holder, the reply
                    // carries a null binder.
                    synchronized (holder.lock) {
                        videoControl = (VideoControl) holder.value;
                    }
                }
                else {
                    videoControl = null;
                }
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, videoControl);
                return true;
            }
            case 10: {
                parcel2.writeNoException();
                // String fields use writeString, which also carries null, so an unset price
                // reaches the caller as null.
                parcel2.writeString(mapper.price);
                return true;
            }
            case 9: {
                parcel2.writeNoException();
                parcel2.writeString(mapper.store);
                return true;
            }
            case 8: {
                double rating;
                // A null star rating is sent as -1.0, so receivers cannot tell it apart from a real -1.0.
                if (mapper.starRating != null) {
                    rating = mapper.starRating;
                }
                else {
                    rating = -1.0;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(rating);
                return true;
            }
            case 7: {
                parcel2.writeNoException();
                parcel2.writeString(mapper.advertiser);
                return true;
            }
            case 6: {
                parcel2.writeNoException();
                parcel2.writeString(mapper.callToAction);
                return true;
            }
            case 5: {
                final NativeImage icon = mapper.icon;
                IInterface imageStub;
                if (icon != null) {
                    // A new stub is built from the icon's drawable, uri, scale and size on every
                    // call, so callers get a stub rather than the NativeImage itself. No icon
                    // gives a null binder.
                    imageStub = new NativeImageStub(icon.drawable, icon.uri, icon.scale, icon.width, icon.height);
                }
                else {
                    imageStub = null;
                }
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, imageStub);
                return true;
            }
            case 4: {
                parcel2.writeNoException();
                parcel2.writeString(mapper.body);
                return true;
            }
            case 3: {
                final List images = mapper.images;
                // A null image list still yields an empty list, not null. Each element must be
                // non-null, since its fields are read directly. Two images give a list of two
                // stubs in the same order.
                final ArrayList list = new ArrayList<NativeImageStub>();
                if (images != null) {
                    final Iterator iterator = images.iterator();
                    while (iterator.hasNext()) {
                        final NativeImage image = (NativeImage)iterator.next();
                        final NativeImageStub stub = new NativeImageStub(image.drawable, image.uri, image.scale, image.width, image.height);
                        list.add(stub);
                    }
                }
                parcel2.writeNoException();
                parcel2.writeList((List)list);
                return true;
            }
            case 2: {
                parcel2.writeNoException();
                parcel2.writeString(mapper.headline);
                return true;
            }
        }
    }
}
