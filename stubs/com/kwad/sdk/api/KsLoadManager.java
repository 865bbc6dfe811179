// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsLoadManager); compile-only.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
