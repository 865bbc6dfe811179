/*
 * IllegalStateException subclass that takes a message and, optionally, a cause.
 */
package app.tasks;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_CODE = 0;

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }
    public TaskStateException(String message) {
        super(message);
    }
}
