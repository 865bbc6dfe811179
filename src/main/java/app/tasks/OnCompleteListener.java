/*
 * Callback that is run with the task once it completes, whatever the outcome.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
