// Stand-in for the GroMore Kuaishou adapter's native ad bridge (renamed adapter internal app.ad.ks.KsNativeAdBridge); compile-only.
package app.ad.ks;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeAdBridge extends MediationBaseAdBridge {
    public KsNativeAd nativeAd;
}
