package app.frames;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's GifFrameLoader.DelayTarget: holds one decoded frame. */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public Bitmap frame;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Unlike Glide's DelayTarget, posts no timed frame-ready message.
        frame = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        frame = null;
    }
}
