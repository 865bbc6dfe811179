package inject;

import javax.inject.Provider;

/** Stand-in for a Firebase component provider (renamed copy). */
public interface ComponentProvider extends Provider {
}
