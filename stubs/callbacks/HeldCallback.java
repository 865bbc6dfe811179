package callbacks;

/** Stand-in for a library callback type that ads.Holder carries. */
public interface HeldCallback {
}
