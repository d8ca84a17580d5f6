// Stand-in for the ads SDK's extras of a native ad from a non-AdMob adapter.
package ads;

public final class NativeAdExtras {
}
