package app.startup;

import android.widget.FrameLayout;

/**
 * Ad item holder that adds a frame for media.
 */
public final class MediaFrameViewHolder extends AdItemViews {
    public FrameLayout mediaFrame;
}
