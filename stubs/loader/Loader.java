package loader;

/**
 * Stand-in for Glide's ModelLoader as LoaderFactory.build returns it. The loaders here are built
 * but never asked for data, so it has no members.
 */
public interface Loader {
}
