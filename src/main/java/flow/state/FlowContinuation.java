/*
 * Stores the locals of a suspended collect call (emitter, flow, slot, collecting flag and label).
 * On resumption, invokeSuspend records the result, sets the sign bit of the label, and re-enters
 * StateFlowCollect.collect with only this object.
 */
package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
	
	public Emitter emitter;
    public CollectedFlow flow;
    public int label;
    public Object result;
    public CollectorSlot slot;
    public boolean collecting;
	

	public FlowContinuation ( Continuation continuation)
	{
    	super(continuation);
	}
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StateFlowCollect.collect(null, null, false, this);
    }
}
