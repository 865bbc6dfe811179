// Stand-in for the one-value instance provider datatransport keeps its application Context in (not reachable in the real jar).
package holder;

import android.content.Context;

public final class ValueHolder {
    public Context value;
}
