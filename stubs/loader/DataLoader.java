package loader;

/** Stand-in for a Glide ModelLoader (renamed copy) returned by LoaderFactory.build. */
public interface DataLoader extends Loader {
}
