package app.network;

/** Stand-in for npth's network-state monitor (renamed copy). */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor get() {
        return INSTANCE;
    }
}
