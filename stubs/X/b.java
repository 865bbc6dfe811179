// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): a suspending collector that resumes through its continuation.
package X;

import O2.c;

public interface b {
    Object l(Object value, c continuation);
}
