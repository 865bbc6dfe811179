/*
 * Provides two marker symbols and an update helper that changes a StateCell's value through a
 * compare-and-set retry loop.
 */
package flow.state;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class StateUtils {

    public static final Symbol NONE;
    public static final Symbol PENDING;
    
 
    
    static {
        NONE = new Symbol("NONE");
        PENDING = new Symbol("PENDING");
    }
	
	
	
     /**
      * seq must be a StateCell, or the cast fails; the getClass call throws NullPointerException
      * when seq is null.
      */
     public static final <T> void update(StateSink seq, final Function1<? super T, ? extends T> function1) {
        Object o;
        Object value;
        StateCell target;
        // Each pass reads the current value and hands the function null in place of the stored
        // null marker. It retries whenever compareAndSet fails because the state changed after the
        // read. A null result from the function leaves o as the null marker, so null is always
        // stored as that marker.
        do {
            final StateCell flow = (StateCell) seq;
            flow.getClass();
            o = NullSurrogateKt.NULL;
            value = StateCell.STATE_UPDATER.get(flow) ;
            // The stored null marker is exposed to the function as null
            if (value == o) {
                value = null;
            }
            final T invoke = function1.invoke((T)value);
            target = (StateCell) seq;
            if (value == null) {
                value = o;
            }
            if (invoke != null) {
                o = invoke;
            }
        }
        while (!target.compareAndSet(value, o));

    }
    	
	
}
