// Stand-in for the ads SDK's ad size parcel; the stand-in server needs none of its values.
package ads;

public final class AdSizeParcel {
    public AdSizeParcel(String format, int height, int heightPixels, boolean interstitial, int width,
            int widthPixels, AdSizeParcel[] sizes, boolean fluid, boolean native_, boolean invisible,
            boolean adaptive, boolean appOpen, boolean inlineAdaptive, boolean anchoredAdaptive,
            boolean inlineOrientation) {
    }
}
