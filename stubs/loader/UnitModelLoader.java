package loader;

/** Stand-in for Glide's UnitModelLoader (the model is its own data), as this package's Loader. */
public final class UnitModelLoader implements Loader {
    public static final UnitModelLoader DEFAULT = new UnitModelLoader();
}
