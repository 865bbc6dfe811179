package app.handler;

/** A two-argument failure callback (the FailFastHandlers throw from it). */
public interface FailureHandler {
    /**
     * Both arguments are plain Objects, so nothing checks their types at the call.
     */
    void onFailure(Object obj, Object obj2);
}
