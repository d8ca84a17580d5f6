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
import wrapper.Wrapped;
import wrapper.WrappedObject;

/**
 * Answers the remote side with the mapper's fields by transaction code. Each case writes the
 * no-exception header before its result.
 */
public final class UnifiedNativeAdMapperStub extends BinderStub
{
    public final com.google.ads.mediation.a_2 mapper;
    
    public UnifiedNativeAdMapperStub(final com.google.ads.mediation.a_2 mapper) {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.mapper = mapper;
    }
    
    @Override
    public final boolean onTransact(final int i, final Parcel parcel, final Parcel parcel2) {
        final com.google.ads.mediation.a_2 mapper = this.mapper;
        switch (i) {
            // Unknown codes return false so they count as unhandled.
            default: {
                return false;
            }
            // Codes 23 to 25 always answer 0.0. mapper.getClass() throws only if the mapper is
            // null.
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
                // Codes 20 and 22 take one wrapped view argument and reply with no result.
                final Wrapped viewWrapper = WrappedObject.fromBinder(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final View view = (View)WrappedObject.unwrap(viewWrapper);
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            case 21: {
                // Arguments are read in order: the view, then two map wrappers. Changing the order
                // misreads the request.
                final Wrapped viewWrapper2 = WrappedObject.fromBinder(parcel.readStrongBinder());
                final Wrapped assetsWrapper = WrappedObject.fromBinder(parcel.readStrongBinder());
                final Wrapped otherAssetsWrapper = WrappedObject.fromBinder(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final HashMap hashMap = (HashMap)WrappedObject.unwrap(assetsWrapper);
                final HashMap hashMap2 = (HashMap)WrappedObject.unwrap(otherAssetsWrapper);
                final View view2 = (View)WrappedObject.unwrap(viewWrapper2);
                mapper.getClass();
                Unused.drop(ViewBindings.bindings.get(view2));
                parcel2.writeNoException();
                return true;
            }
            case 20: {
                final Wrapped viewWrapper3 = WrappedObject.fromBinder(parcel.readStrongBinder());
                ParcelUtil.checkFullyRead(parcel);
                final View view3 = (View)WrappedObject.unwrap(viewWrapper3);
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            // Code 19 replies with no result.
            case 19: {
                mapper.getClass();
                parcel2.writeNoException();
                return true;
            }
            case 18: {
                // Booleans are sent as int 1 or 0.
                final int flag = mapper.n ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(flag);
                return true;
            }
            case 17: {
                final int flag2 = mapper.m ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(flag2);
                return true;
            }
            case 16: {
                final Bundle l = mapper.l;
                parcel2.writeNoException();
                ParcelUtil.writeBundle(parcel2, l);
                return true;
            }
            case 15: {
                Object o;
                // A null field is sent as a null binder; otherwise it is wrapped first.
                if ((o = mapper.k) != null) {
                    o = new WrappedObject(o);
                }
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, (IInterface)o);
                return true;
            }
            case 14: {
                // Codes 12 to 14 always send a null binder.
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
                final SyncedHolder j = mapper.j;
                IInterface videoControl;
                if (j != null) {
                    // Reads the video control under the holder's lock; a missing holder sends
                    // null.
                    synchronized (j.lock) {
                        videoControl = (VideoControl) j.value;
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
                final String i2 = mapper.i;
                parcel2.writeNoException();
                parcel2.writeString(i2);
                return true;
            }
            case 9: {
                final String h = mapper.h;
                parcel2.writeNoException();
                parcel2.writeString(h);
                return true;
            }
            case 8: {
                double n2;
                // A null g is sent as -1.0, so receivers cannot tell it apart from a real -1.0.
                if (mapper.g != null) {
                    n2 = mapper.g;
                }
                else {
                    n2 = -1.0;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(n2);
                return true;
            }
            case 7: {
                final String f = mapper.f;
                parcel2.writeNoException();
                parcel2.writeString(f);
                return true;
            }
            case 6: {
                final String e = mapper.e;
                parcel2.writeNoException();
                parcel2.writeString(e);
                return true;
            }
            case 5: {
                final NativeImage d = mapper.d;
                IInterface imageStub;
                if (d != null) {
                    // Copies drawable, URI, scale, width and height into a new stub; a null image
                    // sends a null binder.
                    imageStub = new NativeImageStub(d.drawable, d.uri, d.scale, d.width, d.height);
                }
                else {
                    imageStub = null;
                }
                parcel2.writeNoException();
                ParcelUtil.writeBinder(parcel2, imageStub);
                return true;
            }
            case 4: {
                final String c = mapper.c;
                parcel2.writeNoException();
                parcel2.writeString(c);
                return true;
            }
            case 3: {
                final List b = mapper.b;
                // A null list is sent as an empty list, never as null.
                final ArrayList list = new ArrayList<NativeImageStub>();
                if (b != null) {
                    final Iterator iterator = b.iterator();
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
                final String a = mapper.a;
                parcel2.writeNoException();
                parcel2.writeString(a);
                return true;
            }
        }
    }
}
