// Stand-in for ML Kit's InputImage: the encoded image file, read whole.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class InputImage {
    public final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Keeps the raw file bytes, where ML Kit decodes a bitmap.
     */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new InputImage(in.readAllBytes());
        }
    }
}
