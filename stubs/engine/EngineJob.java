/*
 * removeCallback only drops the entry; Glide's also cancels the job once none remain.
 */
package engine;

import com.bumptech.glide.load.DataSource;

import request.ResourceRequest;

/** Stand-in for Glide's EngineJob (package-private in the real jar). */
public final class EngineJob {
    public final CallbackList callbacks = new CallbackList();
    public Resource resource;
    public DataSource dataSource;
    public boolean fromAlternateKey;
    public int pendingCallbacks;

    public synchronized void removeCallback(ResourceRequest request) {
        callbacks.entries.remove(new CallbackEntry(request, null));
    }

    public synchronized void decrementPending() {
        pendingCallbacks--;
    }

    /** The engine's counted resource. */
    public static final class Resource {
        public int acquired;

        public synchronized void acquire() {
            acquired++;
        }
    }
}
