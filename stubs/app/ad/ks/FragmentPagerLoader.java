// Stand-in for the GroMore Kuaishou adapter's full-screen video loader (renamed adapter internal app.ad.ks.FragmentPagerLoader); compile-only.
package app.ad.ks;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public final class FragmentPagerLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
