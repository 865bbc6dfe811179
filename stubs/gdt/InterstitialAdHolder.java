// Stand-in for the GroMore GDT adapter's loaded interstitial (renamed adapter internal gdt.InterstitialAdHolder); compile-only.
package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public final class InterstitialAdHolder {
    public UnifiedInterstitialAD interstitialAd;
    public Function callback;
}
