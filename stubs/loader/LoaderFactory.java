package loader;

/** Stand-in for Glide's ModelLoaderFactory as the app's factories implement it: build only, no teardown. */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
