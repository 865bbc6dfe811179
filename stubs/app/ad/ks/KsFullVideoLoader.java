// Stand-in for the GroMore Kuaishou adapter's full-screen video loader (renamed adapter internal app.ad.ks.KsFullVideoLoader); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public final class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
