// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsRewardVideoAd); compile-only.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
}
