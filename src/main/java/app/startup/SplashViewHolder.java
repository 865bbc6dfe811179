package app.startup;

import android.widget.ImageView;

/**
 * Ad item view holder that adds a splash image to the shared view fields.
 */
public final class SplashViewHolder extends AdItemViews {
    public ImageView splash;
}
