// Stand-in for the GroMore GDT adapter's loaded banner (renamed adapter internal gdt.GdtBannerAd); compile-only.
package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public final class GdtBannerAd {
    public UnifiedBannerView bannerView;
    public Function eventCallback;
}
