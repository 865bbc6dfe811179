/*
 * onResourceReady just stores the resource; Glide's SingleRequest also notifies targets.
 */
package request;

import com.bumptech.glide.load.DataSource;

/** Stand-in for Glide's SingleRequest (its ResourceCallback side). */
public class ResourceRequest {
    public final Object lock = new Object();
    public final StateVerifier stateVerifier = new StateVerifier();
    public Object resource;

    public void onResourceReady(Object resource, DataSource dataSource, boolean fromAlternateKey) {
        this.resource = resource;
    }

    /** Stand-in for Glide's StateVerifier. */
    public static final class StateVerifier {
        public boolean recycled;

        public void verify() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
