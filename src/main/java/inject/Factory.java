package inject;

import di.Provider;

/**
 * A provider type that can be wrapped by {@link ScopedProvider#of}.
 */
public interface Factory extends Provider {}
