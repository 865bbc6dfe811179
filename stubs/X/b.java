// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): a suspending collector that resumes through its continuation.
package X;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface b {
    Object l(Object value, ContinuationImpl continuation);
}
