package components;

import javax.inject.Provider;

/** Stand-in for Firebase's Deferred.DeferredHandler (renamed copy): told once a provider is set. */
public interface DeferredHandler {
    void handle(Provider provider);
}
