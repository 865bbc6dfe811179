package app.popup;

/** Stand-in for a cancellable toast of the Toaster copy. */
public interface BindStatus {
    void cancel();
}
