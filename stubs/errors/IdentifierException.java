// Stand-in for the Android_CN_OAID device-id library's OAIDException, renamed copy; the one class behind errors./identity./deviceerror./oaid. names.
package errors;

public class IdentifierException extends RuntimeException {
    public IdentifierException(String message) {
        super(message);
    }

    public IdentifierException(Throwable cause) {
        super(cause);
    }
}
