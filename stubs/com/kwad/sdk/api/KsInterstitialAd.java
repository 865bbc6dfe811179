// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsInterstitialAd); compile-only.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    interface AdInteractionListener {
    }

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    void setAdInteractionListener(AdInteractionListener listener);
}
