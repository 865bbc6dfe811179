package ads.task;

import app.tasks.ErrorCallback;
import app.tasks.ListenerHolder;
import app.tasks.Task;

/** Hands the failed task's exception to the holder's failure listener (kind 4: task listener). */
public final class ErrorDispatchRunnable implements Runnable {
    public final ListenerHolder holder;
    public final Task task;

    /**
     * The kind argument is accepted but never stored; only the holder and the task are kept.
     */
    public ErrorDispatchRunnable(int kind, ListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is called while holding the holder's lock, so it runs serialised with any
        // other code that locks the same object.
        synchronized (holder.lock) {
            ((ErrorCallback) holder.listener).onFailure(task.exception);
        }
    }
}
