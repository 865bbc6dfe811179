package callback;

/** Stand-in for a library result callback. */
public interface ResultCallback {
    void onResult(Object result);
}
