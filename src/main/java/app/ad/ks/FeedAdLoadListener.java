/*
 * Receives feed-ad load results for a KsFeedLoader. Load errors and empty results are reported to
 * the loader's callback as failures. The first non-null ad is wrapped in a KsFeedAdBridge, which
 * is then either rendered or passed to AdThreadUtil if the loader has been released.
 */
package app.ad.ks;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import app.dispatch.FragmentHolder;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final KsFeedLoader loader;

    public FeedAdLoadListener(KsFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int code, String msg) {
        loader.callback.notifyAdFailed(code, msg);
    }

    @Override
    public final void onFeedAdLoad(List<KsFeedAd> adList) {
        KsFeedLoader l = this.loader; // avoid repeated field access

        // A null or empty list is reported as failure code 80001, even though the load call itself
        // returned.
        if (adList == null || adList.isEmpty()) {
            l.callback.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
            return;
        }

        for (KsFeedAd ksFeedAd : adList) {
            if (ksFeedAd == null) continue;

            KsFeedAdBridge bridge = new KsFeedAdBridge(l, ksFeedAd, l.context, l.slotValues);

            // A released loader is not rendered here. Instead, the bridge is wrapped in a
            // FragmentHolder with first argument 14 and posted.
            if (l.released) {
                AdThreadUtil.post(new FragmentHolder(14, bridge));
                break;

            }

            bridge.render();
            // Both branches break, so at most one ad from the list is used.
            break; // only render first valid ad
        }
    }
}
