/*
 * A one-shot completion holder. setResult or setException records the outcome under the lock, then
 * drains the callback queue. addListener wraps each listener with its executor in a ListenerHolder
 * and queues it, and a holder added after completion is drained by the add call itself.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation: completed once, with a result or an exception, by its
 * TaskCompletionSource. Listeners added before or after completion run once it is complete.
 */
public final class Task {
    public final Object lock = new Object();
    public final CallbackQueue callbackQueue = new CallbackQueue(0);
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /** A second completion throws TaskStateException. */
    public final void setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                throw new TaskStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        // The drain runs after the lock is released, so listener code never runs while this task's
        // lock is held.
        callbackQueue.drain(this);
    }

    /** A second completion throws TaskStateException. */
    public final void setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                throw new TaskStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }
        callbackQueue.drain(this);
    }

    public final Task addListener(Executor executor, OnCompleteListener listener) {
        return add(new ListenerHolder(executor, listener));
    }

    public final Task addListener(Executor executor, SuccessCallback listener) {
        return add(new ListenerHolder(executor, listener));
    }

    public final Task addListener(Executor executor, ErrorCallback listener) {
        return add(new ListenerHolder(executor, listener));
    }

    /**
     * The holder is queued before the completeness check, so a completion that lands in between
     * still finds it in the queue when the completer drains.
     */
    private Task add(ListenerHolder holder) {
        callbackQueue.enqueue(holder);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        callbackQueue.drain(this);
        return this;
    }
}
