package gms;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/** Stand-in for GMS BaseGmsClient (renamed copy): its service scopes and failure listener. */
public final class ServiceClient {
    public Set scopes;
    public FailureHolder failureHolder;

    /** No Play services run here, so there is no remote service to get. */
    public void getRemoteService(IAccountAccessor accountAccessor, Set scopes) {
    }

    /** Wraps the connection-failed listener. */
    public static final class FailureHolder {
        public Object target;
    }
}
