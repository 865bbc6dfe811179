/*
 * Gives a shared-flow subclass one volatile state field and a static atomic updater bound to that
 * field by name.
 */
package flow.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateImpl extends SharedFlowBase {
	
		public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater STATE_UPDATER;
	
	private volatile Object _state;

	static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateImpl.class, Object.class, "_state");
    }
    

}
