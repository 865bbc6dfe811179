package loader;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's MultiModelLoaderFactory handing out this package's Loader: factories keyed "model->data". */
public final class LoaderRegistry {
    public final Map<String, LoaderFactory> factories = new HashMap<>();

    public Loader build(Class modelClass, Class dataClass) {
        // Exact class names only; Glide also matches subtypes and throws
        // NoModelLoaderAvailableException.
        LoaderFactory factory = factories.get(modelClass.getName() + "->" + dataClass.getName());
        if (factory == null) {
            throw new IllegalArgumentException("No loader for " + modelClass + " -> " + dataClass);
        }
        return factory.build(this);
    }
}
