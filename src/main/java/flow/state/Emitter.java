/*
 * Declares one suspendable emit call that takes a value and a continuation.
 */
package flow.state;

import kotlin.coroutines.Continuation;

public interface Emitter {
	
	public Object emit(Object object, Continuation continuation);
}
