package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Q0.j3_2;
import d3.a_2;
import d3.n_2;

public final class FlowContinuation extends ContinuationImpl {
	
	public Emitter emitter;
    public n_2 flow;
    public int label;
    public Object result;
    public a_2 slot;
    public boolean collecting;
	

	public FlowContinuation ( Continuation continuation)
	{
    	super(continuation);
	}
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption so the saved label and fields are reused.
        this.label |= Integer.MIN_VALUE;
        return j3_2.a(null, null, false, this);
    }
}
