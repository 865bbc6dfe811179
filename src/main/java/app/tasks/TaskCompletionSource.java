/*
 * Producer side of a Task: it owns one task and completes it with a result or an exception. After
 * completion, the task's callback queue is drained to notify listeners. The adapter constructor
 * instead registers a listener on the task held in the adapter's target; that listener wraps an
 * AdEventHandler tied to this source and runs through the shared direct executor.
 */
package app.tasks;

import ads.AdEventHandler;

import app.ads.AdBridgeAdapter;
import app.callbacks.ActivityCallback;
import app.dispatch.DirectExecutor;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(AdBridgeAdapter adapter) {
        final AdEventHandler adEventHandler = new AdEventHandler(10, this);
        adapter.getClass();
        Task newTask = (Task) adapter.target;
        DirectExecutor executor = Tasks.EXECUTOR;
        newTask.addListener(executor, new ActivityCallback(10, adEventHandler));
    }

    /**
     * Only the first completion wins: a task that is already complete returns false and keeps its
     * old state. A null exception throws before the task is touched. The flag and exception are
     * set under the task lock, and listeners are drained after the lock is released.
     */
    public final boolean trySetException(Exception exc) {
        Task task = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exc;
        }
        task.callbackQueue.drain(task);
        return true;
    }

    public void setResult(@Nullable Object result) {
        task.setResult(result);
    }

    public void setException(Exception exc) {
        task.setException(exc);
    }
}
