/*
 * Pairs a listener with the executor that will run it. On deliver, it decides from the listener
 * kind and the task's state whether to post a runnable for it. The constructor overload sets the
 * kind: completion listeners (0) always get a runnable, error listeners (1) only when the task
 * neither succeeded nor was canceled, and success callbacks (2) only when the task succeeded.
 */
package app.tasks;

import ads.task.DispatchRunnable;
import ads.task.ErrorDispatchRunnable;
import ads.task.SuccessDispatchRunnable;

import java.util.concurrent.Executor;

public final class ListenerHolder {

    public final int type;

    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public ListenerHolder(Executor executor, OnCompleteListener listener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerHolder(Executor executor, SuccessCallback listener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerHolder(Executor executor, ErrorCallback listener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public final void deliver(Task task) {
        switch (type) {
            case 0:
                synchronized (lock) {
                }
                executor.execute(new DispatchRunnable(4, this, task));
                return;
            // A canceled task gets no error callback, even though it did not succeed.
            case 1:
                if (task.isSuccessful() || task.canceled) {
                    return;
                }
                // The listener is read under the lock and skipped if null. The runnable is then
                // handed to the holder's executor, which decides which thread runs it.
                synchronized (lock) {
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new ErrorDispatchRunnable(4, this, task));
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new SuccessDispatchRunnable(4, this, task));
                    return;
                }
                // An unsuccessful task gets nothing from a success holder.
                return;
        }
    }
}
