// Stand-in for the ads SDK's native ad listener of an ad view adapter.
package com.google.ads.mediation;

import ads.AdapterBridge;

public final class NativeAdListener {
    public final AbstractAdViewAdapter adapter;
    public final AdapterBridge bridge;

    public NativeAdListener(AbstractAdViewAdapter adapter, AdapterBridge bridge) {
        this.adapter = adapter;
        this.bridge = bridge;
    }
}
