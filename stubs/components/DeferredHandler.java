package components;

/** Stand-in for Firebase's Deferred.DeferredHandler (renamed copy). */
public interface DeferredHandler {
}
