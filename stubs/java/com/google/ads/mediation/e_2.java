// Stand-in for the ads SDK's native ad listener of an ad view adapter.
package com.google.ads.mediation;

import ads.AdapterBridge;

public final class e_2 {
    public final AbstractAdViewAdapter a;
    public final AdapterBridge b;

    public e_2(AbstractAdViewAdapter a, AdapterBridge b) {
        this.a = a;
        this.b = b;
    }
}
