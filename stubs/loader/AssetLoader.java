package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;

/** Stand-in for Glide's AssetUriLoader, kept because LoaderFactory.build hands out this package's Loader. */
public final class AssetLoader implements Loader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
