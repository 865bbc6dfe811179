package loader;

/** Stand-in for Glide's shared no-op model loader (renamed copy). */
public final class DefaultFactory implements Loader {
    public static final DefaultFactory DEFAULT = new DefaultFactory();
}
