package http;

import ads.AdEventHandler;

import loader.Loader;

/** Stand-in for Glide's UrlLoader, as a loader.Loader: URLs through the wrapped loader. */
public final class UrlLoader implements Loader {
    public final AdEventHandler glideUrlLoader;

    public UrlLoader(AdEventHandler glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }
}
