// Stand-in for the GroMore Kuaishou adapter's interstitial loader (renamed adapter internal app.ad.ks.FragmentPagerLoader2); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsInterstitialAd;

public final class FragmentPagerLoader2 {
    public KsInterstitialAd interstitialAd;
}
