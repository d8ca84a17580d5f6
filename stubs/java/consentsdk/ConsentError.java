// Stand-in for the consent SDK's internal error and the form error it turns into.
package consentsdk;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }

    public static final class FormError {
        public final int errorCode;
        public final String message;

        FormError(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
}
