/*
 * Handles the render outcome of a bridged feed ad. A render failure goes straight to the loader's
 * callback. On success, the bridge fetches its feed view and is then reported as a loaded ad
 * together with its mediation ad.
 */
package app.ad.ks;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
    public final KsFeedAdBridge bridge;

    public KsFeedRenderListener(KsFeedAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onAdRenderFailed(int code, String msg) {
        bridge.loader.callback.notifyAdFailed(code, msg);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        KsFeedAdBridge b = this.bridge; // shorthand field hoisted to local var

        // The loader keeps its context behind a reference whose get may return null. In that case
        // the rendered view's context is used instead.
        Context ctx = b.loader.contextRef.get();
        if (ctx == null && view != null) {
            ctx = view.getContext(); // fallback only if context is null
        }

        KsFeedAd feedAd = b.feedAd; // local var for repeated use
        // If the ad or both contexts are missing, feedView is left unchanged, but success is still
        // reported below.
        if (feedAd != null && ctx != null) {
            b.feedView = feedAd.getFeedView(ctx);
        }

        b.loader.callback.notifyAdSuccess(b, b.mGMAd);
    }
}
