package app.frames;

import com.bumptech.glide.RequestManager;

/** Stand-in for Glide's GifFrameLoader: keeps the frame loaded last. */
public final class FrameLoader {
    public RequestManager requests;
    public FrameTarget current;

    /**
     * Only stores the target; Glide's loader also notifies callbacks and loads the next frame.
     */
    public void onFrameLoaded(FrameTarget target) {
        current = target;
    }
}
