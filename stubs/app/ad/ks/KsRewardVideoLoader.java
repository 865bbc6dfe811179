// Stand-in for the GroMore Kuaishou adapter's reward video loader (renamed adapter internal app.ad.ks.KsRewardVideoLoader); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
