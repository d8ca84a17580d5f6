// Stand-in for the ads SDK's mediation listener bridge: holds the adapter listener (target), the
// loaded mapper (delegate) and the custom template ad.
package ads;

public final class AdapterBridge {
    public final Object target;
    public Object delegate;
    public Object templateAd;

    public AdapterBridge(Object target) {
        this.target = target;
    }
}
