// Stand-in for the ads SDK's request parcel factory; the in-process server takes the request as it is.
package ads;

import android.content.Context;

public final class AdRequestFactory {
    public static final AdRequestFactory instance = new AdRequestFactory();

    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
