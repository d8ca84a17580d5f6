// Stand-in for the ads SDK's proxy to a native ad image.
package ads;

import android.os.IBinder;

// Transactions: 1 drawable (object wrapper), 2 uri, 3 scale, 4 width, 5 height.
public final class NativeAdImageProxy extends BinderProxy implements NativeAdImage {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public NativeAdImageProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
