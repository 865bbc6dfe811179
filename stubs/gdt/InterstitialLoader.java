// Stand-in for the GroMore GDT adapter's interstitial loader (renamed adapter internal gdt.InterstitialLoader); compile-only.
package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public final class InterstitialLoader {
    public InterstitialAdHolder adHolder;
    public Function callback;
    public UnifiedInterstitialAD interstitialAd;
}
