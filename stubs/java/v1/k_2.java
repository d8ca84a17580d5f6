// Stand-in for the ads SDK's LoadAdError.
package v1;

public final class k_2 extends a_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
