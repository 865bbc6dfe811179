package app.startup;

import android.widget.ImageView;

/**
 * Ad item view holder that adds a thumbnail image to the shared view fields.
 */
public final class ThumbnailViewHolder extends AdItemViews {
    public ImageView thumbnail;
}
