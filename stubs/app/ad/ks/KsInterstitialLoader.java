// Stand-in for the GroMore Kuaishou adapter's interstitial loader (renamed adapter internal app.ad.ks.KsInterstitialLoader); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
