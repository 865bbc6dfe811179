/*
 * Holds the shared DirectExecutor that TaskCompletionSource uses when registering its listener.
 */
package app.tasks;

import app.dispatch.DirectExecutor;

public abstract class Tasks {
    public static final DirectExecutor EXECUTOR = new DirectExecutor();
}
