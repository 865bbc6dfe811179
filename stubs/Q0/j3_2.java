// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): the body of
// StateFlow.collect, which FlowContinuation resumes. This copy keeps no collectors (flow.state.f_2), so it says no.
package Q0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class j3_2 {
    public static Object a(Object flow, Object collector, boolean resumed, ContinuationImpl continuation) {
        throw new UnsupportedOperationException("StateFlow collection is not part of this copy");
    }
}
