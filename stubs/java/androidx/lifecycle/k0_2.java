// Stand-in for the ads SDK's request parcel factory; the in-process server takes the request as it is.
package androidx.lifecycle;

import android.content.Context;

public final class k0_2 {
    public static final k0_2 c = new k0_2();

    public static b2.AdRequestData c(Context context, b2.AdRequestData request) {
        return request;
    }
}
