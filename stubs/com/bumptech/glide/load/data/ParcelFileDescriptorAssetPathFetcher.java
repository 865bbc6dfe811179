package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Stand-in for Glide's FileDescriptorAssetPathFetcher in the shape the app uses: it opens the
 * asset's ParcelFileDescriptor (the one in the Glide 4.16.0 jar yields an AssetFileDescriptor).
 */
public final class ParcelFileDescriptorAssetPathFetcher extends AssetPathFetcher<ParcelFileDescriptor> {

    public ParcelFileDescriptorAssetPathFetcher(AssetManager assets, String path) {
        super(assets, path);
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager assets, String path) throws IOException {
        return assets.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
