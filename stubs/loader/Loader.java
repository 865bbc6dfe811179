package loader;

/** Stand-in for Glide's ModelLoader (renamed copy). */
public interface Loader {
}
