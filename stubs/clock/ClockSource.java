package clock;

/** Stand-in for datatransport's clock modules merged into one class; kind picks the clock. */
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
