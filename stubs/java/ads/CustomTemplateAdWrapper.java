// Stand-in for the ads SDK's custom template ad handed to the app.
package ads;

public final class CustomTemplateAdWrapper {
    public final CustomTemplateAd ad;

    public CustomTemplateAdWrapper(CustomTemplateAd ad) {
        this.ad = ad;
    }
}
