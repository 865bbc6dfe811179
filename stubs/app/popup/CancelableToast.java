package app.popup;

/** Stand-in for a cancelable toast of the Toaster copy. */
public interface CancelableToast {
    void cancel();
}
