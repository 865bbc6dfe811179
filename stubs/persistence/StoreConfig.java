package persistence;

/** Stand-in for datatransport's EventStoreConfig (renamed copy). */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();
}
