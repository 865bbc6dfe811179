package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for R8-merged Glide LocalUriFetcher subclasses taking (kind, Uri, ContentResolver):
 * the same fetchers as a_2.
 */
public final class o_2 extends a_2 {

    public o_2(int kind, Uri uri, ContentResolver resolver) {
        super(resolver, uri, kind);
    }
}
