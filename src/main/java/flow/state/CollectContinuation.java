/*
 * Holds the suspended state of a collector's emit call: the resumed result, a label whose sign bit
 * marks a resumption, and a delegate. Resuming calls the host's emit with itself.
 */
package flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
	
	public final SuspendingCollector host;

	public CollectContinuation ( SuspendingCollector host, ContinuationImpl continuation)
	{
    	super(continuation);
    	this.host = host;
	}

    public Object result;
    public int label;
    public FlowDelegate delegate;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells emit that it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return host.emit(null, this);
    }
}
