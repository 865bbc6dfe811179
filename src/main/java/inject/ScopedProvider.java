package inject;

import javax.inject.Provider;

/**
 * A {@code Provider} implementation which is optimized for scoped bindings. It assumes a singleton
 * pattern, where it only invokes its delegate once, and reuses the resulting value for future
 * invocations.
 */
public final class ScopedProvider implements Provider {

  /** Constant singleton instance to denote no value was set yet. */
  public static final Object UNINITIALIZED = new Object();

  /**
   * The provider that we will delegate calls to, until we've cached the value it provides (at which
   * point {@code provider} is set to {@code null}).
   */
  public volatile Factory provider;

  /**
   * The "cached" value that this provider provides. It can be either one of the following things:
   * <ul>
   *   <li>{@code UNINITIALIZED} - The provider was not invoked yet, and no value was cached.
   *   <li>any other object - This is the cached value returned by the provider.
   * </ul>
   * Only if {@code instance != UNINITIALIZED}, it is safe to return the {@code instance} value.
   * Otherwise you need to call the provider (under a lock) and then set the value.
   */
  public volatile Object instance;

  @Override
  public Object get() {
    // Reading the volatile field once into a local lets the already-cached path skip the lock and
    // return a value that cannot change between the check and the return.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock: another thread may have cached a value while this one waited,
        // and the delegate must then not run a second time.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();

          // The delegate can reach this same provider again, and that reentrant call already holds
          // the lock, so it may have stored a value first. A different value from that inner call
          // is an error; an identical one is accepted.
          Object current = instance;
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }

          instance = result;
          // Clearing the delegate after caching lets it and whatever it holds be collected. A
          // later get never reads it because instance is no longer UNINITIALIZED.
          provider = null;
        }
      }
    }

    return result;
  }

  /**
   * Returns a scoped provider for the given delegate provider. If {@code provider} is already
   * scoped, it will just be returned directly, otherwise a {@link ScopedProvider} wrapper will be
   * returned.
   */
  public static Provider of(Factory provider) {
    // Wrapping an already scoped provider a second time would add a second cache layer for no
    // gain, so it is returned as is.
    if ((Object) provider instanceof ScopedProvider) {
      return provider;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    // The field must start as the sentinel rather than null: get treats only UNINITIALIZED as "not
    // yet computed", so a null would be returned as if it were a cached value.
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.provider = provider;
    return scopedProvider;
  }
}
