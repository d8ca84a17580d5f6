// Stand-in for the ads SDK's ad error parcel under its other name; see b2.AdErrorParcel.
package client;

public class ErrorParcel extends b2.AdErrorParcel {
    public ErrorParcel(int code, String message, String domain) {
        super(code, message, domain);
    }
}
