package di;

/** Stand-in for javax.inject.Provider under its copied name. */
public interface Provider {
    Object get();
}
