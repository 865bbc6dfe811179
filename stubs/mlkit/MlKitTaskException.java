package mlkit;

/** Stand-in for ML Kit's MlKitException as its task executor throws it. */
public final class MlKitTaskException extends Exception {
    public MlKitTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
