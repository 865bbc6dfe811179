// Stand-in for Glide's UriLoader, kept because LoaderFactory.build hands out this package's Loader:
// Uris through a fetcher factory.
package loader;

import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;

public final class UriLoader implements Loader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
