// Stand-in for the GroMore Kuaishou adapter's interstitial bridge (renamed adapter internal app.ad.ks.KsInterstitialHolder); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsInterstitialAd;

public final class KsInterstitialHolder {
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
