// Stand-in for the ads SDK's location given with an ad request.
package ads;

public final class AdLocation {
}
