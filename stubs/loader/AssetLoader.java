package loader;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetUriLoader (renamed copy). */
public final class AssetLoader implements DataLoader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }
}
