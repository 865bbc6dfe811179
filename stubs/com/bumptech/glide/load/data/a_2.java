package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for R8-merged Glide LocalUriFetcher subclasses (ContentResolver, Uri, kind):
 * kind 0 opens a file descriptor, any other kind an input stream.
 */
public class a_2 extends LocalUriFetcher<Object> implements e_2 {
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        return kind == 0 ? resolver.openFileDescriptor(uri, "r") : resolver.openInputStream(uri);
    }

    @Override
    protected void close(Object data) throws IOException {
        ((Closeable) data).close();
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) (kind == 0 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
