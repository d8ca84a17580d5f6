// Stand-in for the ads SDK's ad error as a mediation adapter reports it.
package errors;

import client.ErrorParcel;

public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public final ErrorParcel toParcel() {
        return new ErrorParcel(code, message, domain);
    }
}
