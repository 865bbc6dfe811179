/*
 * Callback that receives the exception of a failed task.
 */
package app.tasks;

public interface ErrorCallback {
    void onFailure(Exception exc);
}
