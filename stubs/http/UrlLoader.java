package http;

import ads.AdEventHandler;

import loader.DataLoader;

/** Stand-in for Glide's UrlLoader (renamed copy): URLs through the wrapped loader. */
public final class UrlLoader implements DataLoader {
    public final AdEventHandler glideUrlLoader;

    public UrlLoader(AdEventHandler glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }
}
