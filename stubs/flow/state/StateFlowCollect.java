// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): the body of
// StateFlow.collect, which FlowContinuation resumes. This copy keeps no collectors (StateCell), so it says no.
package flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowCollect {
    public static Object collect(Object flow, Object collector, boolean resumed, ContinuationImpl continuation) {
        throw new UnsupportedOperationException("StateFlow collection is not part of this copy");
    }
}
