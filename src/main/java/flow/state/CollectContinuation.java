package flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import d3.m_2;

public final class CollectContinuation extends ContinuationImpl {
	
	public final X.b host;

	public CollectContinuation ( X.b host, ContinuationImpl continuation)
	{
    	super(continuation);
    	this.host = host;
	}

    public Object result;
    public int label;
    public m_2 delegate;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption, so the host continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return host.l(null, this);
    }
}
