/*
 * Robolectric tests that drive the ad binder stubs through real Parcel transactions. A recording
 * fake binder stands in for each remote side. The tests check that a loaded native ad reaches the
 * mediation listener and that its mapper answers field queries. They also check that a custom
 * template's load and click are forwarded, that load errors reach an app-open callback, and that
 * the context service receives a wrapped holder of its context.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.files.AppOpenAdLoadListener;

import com.google.ads.mediation.NativeAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;

import errors.AdErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrappers.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * Fake remote binder: it records every transaction code, writes the no-exception header that
     * proxies expect, then lets a subclass write the reply body.
     */
    static class Remote extends BinderStub {
        final List<Integer> codes = new ArrayList<>();

        Remote(String descriptor) {
            super(descriptor);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            codes.add(code);
            reply.writeNoException();
            answer(code, data, reply);
            return true;
        }

        void answer(int code, Parcel data, Parcel reply) {
        }
    }

    /**
     * Interface descriptor used by both the loaded template and the clicked one.
     */
    private static final String TEMPLATE = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";
    private final List<Object> clicks = new ArrayList<>();
    /**
     * Stands in for the mediation listener. On transaction 10 (a click) it keeps the binder and
     * string it was sent, in that order.
     */
    private final Remote listener = new Remote("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener") {
        @Override
        void answer(int code, Parcel data, Parcel reply) {
            if (code == 10) {
                clicks.add(data.readStrongBinder());
                clicks.add(data.readString());
            }
        }
    };

    /**
     * Sends one transaction to a stub through a proxy that uses the stub's own descriptor. It
     * writes the optional binder before the optional string, because the stubs read them in that
     * order. The reply is returned for the caller to read and recycle.
     */
    private static Parcel call(BinderStub to, int code, IBinder binder, String text) throws RemoteException {
        BinderProxy proxy = new BinderProxy(to, to.descriptor);
        Parcel data = proxy.obtainParcel();
        if (binder != null) {
            data.writeStrongBinder(binder);
        }
        if (text != null) {
            data.writeString(text);
        }
        return proxy.transact(data, code);
    }

    @Test
    public void loadedNativeAdReachesListenerAndMapperAnswersItsFields() throws Exception {
        // Fake native ad that answers by code: lists for 3 and 23, a double for 8, int 0 for 16, a
        // null binder for 5, 15 and 31, and "text <code>" for anything else.
        Remote nativeAd = new Remote("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                if (code == 3 || code == 23) {
                    reply.writeList(new ArrayList<>());
                } else if (code == 8) {
                    reply.writeDouble(4.5);
                } else if (code == 16) {
                    reply.writeInt(0);
                } else if (code == 5 || code == 15 || code == 31) {
                    reply.writeStrongBinder(null);
                } else {
                    reply.writeString("text " + code);
                }
            }
        };
        AdapterBridge bridge = new AdapterBridge(new MediationListenerProxy(listener));
        // Transaction 1 delivers the ad. The listener must see exactly one call, code 6.
        call(new UnifiedNativeAdLoadedStub(new NativeAdListener(new AdMobAdapter(), bridge)), 1, nativeAd, null).recycle();
        assertEquals(List.of(6), listener.codes);

        // The load stores the mapper in bridge.delegate, so it is only available after the call
        // above.
        UnifiedNativeAdMapperStub mapper = new UnifiedNativeAdMapperStub((com.google.ads.mediation.UnifiedNativeAdMapper) bridge.delegate);
        assertEquals("text 2", call(mapper, 2, null, null).readString());
        assertEquals("text 10", call(mapper, 10, null, null).readString());
        // Each mapper query is answered from the fake ad: code 8 comes back as the 4.5 it wrote.
        assertEquals(4.5, call(mapper, 8, null, null).readDouble(), 0);
        assertEquals(List.of(), call(mapper, 3, null, null).readArrayList(ParcelUtil.CLASS_LOADER));
        assertNull(call(mapper, 5, null, null).readStrongBinder());
        // Codes 18 and 24 answer 1 and 0f even though the fake ad has no special answers for them.
        assertEquals(1, call(mapper, 18, null, null).readInt());
        assertEquals(0f, call(mapper, 24, null, null).readFloat(), 0);
        // An unknown code is not handled, so transact returns false instead of throwing.
        assertFalse(mapper.transact(99, new BinderProxy(mapper, mapper.descriptor).obtainParcel(), Parcel.obtain(), 0));
    }

    @Test
    public void customTemplateLoadAndClickAreForwarded() throws Exception {
        Remote template = new Remote(TEMPLATE) {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                reply.writeString("template-1");
            }
        };
        AdapterBridge bridge = new AdapterBridge(new MediationListenerProxy(listener));
        AdapterBridge owner = new AdapterBridge(new NativeAdListener(new AdMobAdapter(), bridge));
        // The click stub forwards only through the delegate, so the owner points it at its own
        // target.
        owner.delegate = owner.target;
        call(new CustomTemplateLoadedStub(owner), 1, template, null).recycle();
        // Loading calls the template once, with code 4, and notifies the listener once, with code
        // 6. The template ad object then ends up shared by owner and bridge.
        assertEquals(List.of(4), template.codes);
        assertEquals(List.of(6), listener.codes);
        assertSame(owner.templateAd, bridge.templateAd);

        // a later click reuses the template ad already held
        call(new CustomClickListenerStub(owner), 1, new Remote(TEMPLATE), "headline").recycle();
        // The click reports the template that was loaded first, not the fresh Remote passed in,
        // together with the clicked asset name.
        assertEquals(List.of(6, 10), listener.codes);
        assertEquals(List.of(template, "headline"), clicks);
        // without a delegate the click is dropped
        call(new CustomClickListenerStub(new AdapterBridge(null)), 1, template, "body").recycle();
        // A bridge with a null delegate drops the click, so the listener sees no new code.
        assertEquals(List.of(6, 10), listener.codes);
    }

    @Test
    public void loadErrorIsSentToTheRemoteCallback() {
        List<LoadAdError> errors = new ArrayList<>();
        // onAdLoaded fails the test, so only the failure path can satisfy it.
        AppOpenAdLoadCallbackStub remote = new AppOpenAdLoadCallbackStub(new AppOpenAdLoadListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                errors.add(error);
            }

            @Override
            public void onAdLoaded(Object appOpenAd) {
                fail();
            }
        }, "unit");
        // Both variants of ResultCallback must forward the error unchanged: code 3, its message
        // and its domain.
        for (int variant : new int[] {0, 1}) {
            new ResultCallback(new LoadCallbackProxy(remote), variant)
                    .onComplete(new AdErrorInfo(3, "No fill.", "com.google.android.gms.ads"));
        }
        assertEquals(2, errors.size());
        for (LoadAdError error : errors) {
            assertEquals(List.of(3, "No fill.", "com.google.android.gms.ads"), List.of(error.code, error.message, error.domain));
        }
    }

    @Test
    public void contextServiceGetsAHolderOfItsContext() {
        Context context = RuntimeEnvironment.getApplication();
        Object[] holder = new Object[1];
        // Fake context service: code 9 returns the wrapped context. Any other call unwraps the
        // binder it was sent into holder and replies 1.
        Remote service = new Remote("com.google.android.gms.ads.internal.client.IContextService") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                if (code == 9) {
                    reply.writeStrongBinder(new ObjectWrapper(context));
                } else {
                    holder[0] = ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
                    reply.writeInt(1);
                }
            }
        };
        // The initializer does its work in the constructor: first 9 to get the context, then 10 to
        // send a holder of it.
        new ObjectWrapperInitializer(new ContextServiceProxy(service));
        assertEquals(List.of(9, 10), service.codes);
        // The holder wraps the very context returned by call 9.
        assertSame(context, ((ContextHolder) holder[0]).context);

        Remote empty = new Remote("com.google.android.gms.ads.internal.client.IContextService") {
            @Override
            void answer(int code, Parcel data, Parcel reply) {
                reply.writeStrongBinder(null);
            }
        };
        // When call 9 returns null, the initializer stops and never sends 10.
        new ObjectWrapperInitializer(new ContextServiceProxy(empty));
        assertEquals(List.of(9), empty.codes);
    }
}
