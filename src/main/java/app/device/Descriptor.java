package app.device;

/** One level of a registered descriptor chain: its index, type and the level it wraps. */
public final class Descriptor {
    public final int index;
    public Class type;
    /**
     * type and inner start null and are set after construction.
     */
    public Object inner;

    public Descriptor(int index) {
        this.index = index;
    }
}
