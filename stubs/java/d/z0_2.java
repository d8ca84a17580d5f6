// Stand-in for the ads SDK's AdRequest.Builder; the stand-in request carries no targeting.
package d;

public final class z0_2 {
    public z0_2(androidx.fragment.app.f1_2 unused) {
    }
}
