/*
 * Matches entries by request identity; Glide compares callbacks with equals.
 */
package engine;

import java.util.concurrent.Executor;

import request.ResourceRequest;

/** Stand-in for Glide's EngineJob.ResourceCallbackAndExecutor: equal when the request is. */
public final class CallbackEntry {
    public final ResourceRequest request;
    public final Executor executor;

    public CallbackEntry(ResourceRequest request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackEntry && ((CallbackEntry) o).request == request;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(request);
    }
}
