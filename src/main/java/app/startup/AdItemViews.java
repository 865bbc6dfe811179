/*
 * Bundles the view references that one ad item's layout can fill. They are public fields that stay
 * null until a caller binds them, and each subclass adds one more view for its own layout.
 */
package app.startup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AdItemViews {
    public ImageView icon = null;
    public ImageView image = null;
    public Button actionButton = null;
    public TextView titleText = null;
    public TextView descText = null;
    public TextView adTag = null;
    public RelativeLayout mediaContainer = null;
    public LinearLayout bottomBar = null;
    public TextView nameText = null;
    public TextView ratingText = null;
    public TextView priceText = null;
    public TextView sourceText = null;
    public TextView countText = null;
}
