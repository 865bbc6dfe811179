// Stand-in for a kotlinx-coroutines internal as renamed in the app's copy of StateFlow (flow.state): MutableStateFlow's value cell.
// Holds the value only (null as the NULL marker); it has no collectors to wake.
package flow.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class f_2 implements StateSink {
    public static final AtomicReferenceFieldUpdater c_3 = AtomicReferenceFieldUpdater.newUpdater(f_2.class, Object.class, "_state");
    private volatile Object _state;

    public f_2(Object initial) {
        _state = initial == null ? f3.c.a : initial;
    }

    /** Compare-and-set of the stored value. */
    public boolean a(Object expect, Object update) {
        return c_3.compareAndSet(this, expect, update);
    }

    @Override
    public Object emit(Object value, M2.d_2 continuation) {
        c_3.set(this, value == null ? f3.c.a : value);
        return null;
    }
}
