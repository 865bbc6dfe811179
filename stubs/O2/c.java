// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): ContinuationImpl, a suspended call's saved state.
package O2;

import M2.d_2;

public abstract class c implements d_2 {
    public final d_2 completion;

    public c(d_2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
