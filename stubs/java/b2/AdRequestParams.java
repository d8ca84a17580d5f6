// Stand-in for the ads SDK's ad size parcel; the stand-in server needs none of its values.
package b2;

public final class AdRequestParams {
    public AdRequestParams(String format, int height, int heightPixels, boolean interstitial, int width,
            int widthPixels, AdRequestParams[] sizes, boolean fluid, boolean native_, boolean invisible,
            boolean adaptive, boolean appOpen, boolean inlineAdaptive, boolean anchoredAdaptive,
            boolean inlineOrientation) {
    }
}
