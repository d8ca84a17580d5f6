// Stand-in for the ads SDK's proxy to a custom template native ad.
package ads;

import android.os.IBinder;

public final class CustomTemplateAdProxy extends BinderProxy implements CustomTemplateAd {
    public CustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }
}
