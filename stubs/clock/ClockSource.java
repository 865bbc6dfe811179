package clock;

/** Stand-in for datatransport's R8-merged clock modules; kind picks the clock. */
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
