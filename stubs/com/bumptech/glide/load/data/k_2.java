package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for R8-merged Glide AssetPathFetcher subclasses: kind 0 opens the asset's file
 * descriptor, any other kind an input stream.
 */
public final class k_2 extends AssetPathFetcher<Object> implements e_2 {
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        super(assets, path);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assets, String path) throws IOException {
        return kind == 0 ? assets.openFd(path).getParcelFileDescriptor() : assets.open(path);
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
