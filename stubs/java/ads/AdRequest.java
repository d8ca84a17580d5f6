// Stand-in for the ads SDK's AdRequest: built from its builder, it holds the request data.
package ads;

public final class AdRequest {
    public final AdRequestData requestData;

    public AdRequest(AdRequestBuilder builder) {
        requestData = new AdRequestData();
    }
}
