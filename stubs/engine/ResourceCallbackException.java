package engine;

/** Stand-in for Glide's CallbackException: a failure inside a resource callback. */
public final class ResourceCallbackException extends RuntimeException {
    public ResourceCallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
