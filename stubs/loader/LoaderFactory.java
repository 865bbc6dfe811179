package loader;

/** Stand-in for Glide's ModelLoaderFactory (renamed copy). */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
