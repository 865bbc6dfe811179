// Stand-in for the GroMore GDT adapter's banner bridge (renamed adapter internal ads.task.BannerAdBridge); compile-only.
package ads.task;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

import mediation.AdLoader;

public final class BannerAdBridge extends MediationBaseAdBridge {
    public static final class LoadRequest {
        public AdLoader adLoader;
    }

    public boolean resultNotified;
    public UnifiedBannerView bannerView;
    public LoadRequest loadRequest;
}
