package model;

import android.content.res.Resources;

import loader.Loader;

/** Stand-in for Glide's ResourceUriLoader (renamed copy). */
public final class ResourceUriLoader implements Loader {
    public final Resources resources;
    public final Loader delegate;

    public ResourceUriLoader(Resources resources, Loader delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }
}
