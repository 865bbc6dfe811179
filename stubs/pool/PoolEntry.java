package pool;

/** Stand-in for a Glide pooled key/value entry. */
public final class PoolEntry {
    public Object key;
    public Object value;
}
