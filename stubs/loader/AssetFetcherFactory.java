package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed copy). */
public interface AssetFetcherFactory {
    DataFetcher openAssetData(AssetManager assets, String path);
}
