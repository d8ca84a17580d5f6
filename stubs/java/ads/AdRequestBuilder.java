// Stand-in for the ads SDK's AdRequest.Builder; the stand-in request carries no targeting.
package ads;

public final class AdRequestBuilder {
}
