// Stand-in for the GroMore GDT adapter's native event listener (renamed adapter internal event.EventForwarder); compile-only.
package event;

public final class EventForwarder {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
