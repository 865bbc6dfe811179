/*
 * Click listener that opens the ad SDK's dislike dialog for the TTAdDislike it was built with,
 * whichever view was tapped.
 */
package app.startup;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;
    public DislikeClickListener(TTAdDislike dislike) {
        this.dislike = dislike;
    }
    @Override
    public final void onClick(View v) {
        dislike.showDislikeDialog();
    }
}
