package components;

import javax.inject.Provider;

/** Stand-in for Firebase's OptionalProvider (renamed copy). */
public final class OptionalProvider {
    public volatile Provider delegate = EmptyProviders.EMPTY;
    public DeferredHandler handler;
}
