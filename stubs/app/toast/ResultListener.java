package app.toast;

/** Stand-in for GMS's StatusExceptionMapper (renamed copy). */
public interface ResultListener {
}
