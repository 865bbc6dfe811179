// Stand-in for a kotlinx-coroutines internal in the app's copy of StateFlow (flow.state): MutableStateFlow's value cell.
// Holds the value only (null as kotlinx-coroutines' NULL marker); it has no collectors to wake, and cannot be collected.
package flow.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class StateCell implements StateSink {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "_state");
    private volatile Object _state;

    public StateCell(Object initial) {
        _state = initial == null ? NullSurrogateKt.NULL : initial;
    }

    /** Compare-and-set of the stored value. */
    public boolean compareAndSet(Object expect, Object update) {
        return STATE_UPDATER.compareAndSet(this, expect, update);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        STATE_UPDATER.set(this, value == null ? NullSurrogateKt.NULL : value);
        return null;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        throw new UnsupportedOperationException("StateFlow collection is not part of this copy");
    }
}
