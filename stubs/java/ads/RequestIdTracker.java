// Stand-in for the ads SDK's app open ad settings sent with a load (the number the loader passes).
package ads;

public final class RequestIdTracker {
    public final int timeoutMillis;

    public RequestIdTracker(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
