// Stand-in for the ads SDK's ad error parcel under its other name; see ads.AdErrorParcel.
package client;

public class ErrorParcel extends ads.AdErrorParcel {
    public ErrorParcel(int code, String message, String domain) {
        super(code, message, domain);
    }
}
