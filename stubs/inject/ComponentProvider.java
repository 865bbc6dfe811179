package inject;

import di.Provider;

/** Stand-in for a Firebase component provider (renamed copy). */
public interface ComponentProvider extends Provider {
}
