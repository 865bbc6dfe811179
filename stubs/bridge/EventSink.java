package bridge;

/** Stand-in for a library marker interface. */
public interface EventSink {
}
