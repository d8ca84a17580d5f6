// Stand-in for the ads SDK's request parcel factory; the in-process server takes the request as it is.
package ads;

import android.content.Context;

public final class AdRequestFactory {
    public static final AdRequestFactory instance = new AdRequestFactory();

    public static b2.AdRequestData create(Context context, b2.AdRequestData request) {
        return request;
    }
}
