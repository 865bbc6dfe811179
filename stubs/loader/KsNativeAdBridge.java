// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed library internal loader.KsNativeAdBridge; no Kuaishou code despite the name).
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface KsNativeAdBridge {
    DataFetcher openUriData(Uri uri);
}
