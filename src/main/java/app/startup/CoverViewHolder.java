/*
 * Ad item view holder that adds a cover image to the shared view fields.
 */
package app.startup;

import android.widget.ImageView;

public final class CoverViewHolder extends AdItemViews {
    public ImageView cover;
}
