package context;

import android.content.Context;

/** Stand-in for datatransport's application-context module (not reachable in the real jar): the Context it provides. */
public final class ContextHolder {
    public Context context;
}
