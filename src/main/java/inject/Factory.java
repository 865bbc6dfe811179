package inject;

import javax.inject.Provider;

/**
 * A provider type that can be wrapped by {@link ScopedProvider#of}.
 */
public interface Factory extends Provider {}
