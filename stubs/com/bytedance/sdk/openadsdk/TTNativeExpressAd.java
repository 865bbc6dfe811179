// Stand-in for the Pangle/CSJ express (banner/feed) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd); never loaded here.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
