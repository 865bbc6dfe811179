// Stand-in for Glide's UriLoader (renamed library internal loader.KsFeedLoader; no Kuaishou code despite the name).
package loader;

public final class KsFeedLoader implements DataLoader {
    public final KsNativeAdBridge factory;

    public KsFeedLoader(KsNativeAdBridge factory) {
        this.factory = factory;
    }
}
