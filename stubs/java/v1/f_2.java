// Stand-in for the ads SDK's AdRequest: built from its builder, it holds the request data.
package v1;

public final class f_2 {
    public final b2.AdRequestData a;

    public f_2(d.z0_2 builder) {
        a = new b2.AdRequestData();
    }
}
