package gms;

import java.util.Set;

/** Stand-in for GMS BaseGmsClient (renamed copy): its service scopes and failure listener. */
public final class ServiceClient {
    public Set serviceConfig;
    public FailureHolder failureHolder;

    /** No Play services run here, so there is no remote service to start. */
    public void startService(Object accountAccessor, Set scopes) {
    }

    /** Wraps the connection-failed listener. */
    public static final class FailureHolder {
        public Object target;
    }
}
