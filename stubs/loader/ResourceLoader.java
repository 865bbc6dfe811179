package loader;

import android.content.res.Resources;

/** Stand-in for Glide's ResourceLoader, as this package's Loader: resource ids through a Uri loader. */
public final class ResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
