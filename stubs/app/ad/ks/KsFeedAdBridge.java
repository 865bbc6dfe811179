// Stand-in for the GroMore Kuaishou adapter's feed ad bridge (renamed adapter internal app.ad.ks.KsFeedAdBridge); compile-only.
package app.ad.ks;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedAdBridge extends MediationBaseAdBridge {
    public final KsFeedLoader loader;
    public final KsFeedAd feedAd;
    public View feedView;

    public KsFeedAdBridge(KsFeedLoader loader, KsFeedAd feedAd, Context context, MediationAdSlotValueSet slotValues) {
        this.loader = loader;
        this.feedAd = feedAd;
    }

    /** A feed ad's view comes ready from getFeedView, so rendering finishes at once. */
    public void render() {
        new KsFeedRenderListener(this).onAdRenderSuccess(null);
    }
}
