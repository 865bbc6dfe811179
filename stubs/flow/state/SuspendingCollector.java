// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): a suspending collector whose
// emit CollectContinuation resumes. It is a type of its own there, apart from Emitter.
package flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendingCollector {
    Object emit(Object value, ContinuationImpl continuation);
}
