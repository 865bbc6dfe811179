package persistence;

/** Stand-in for datatransport's EventStoreConfig (package-private in the real jar). */
public final class StoreConfig {
    /**
     * Holds no size or age limits, unlike EventStoreConfig.DEFAULT.
     */
    public static final StoreConfig DEFAULT = new StoreConfig();
}
