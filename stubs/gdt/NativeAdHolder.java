// Stand-in for the GroMore GDT adapter's unified native ad (renamed adapter internal gdt.NativeAdHolder); compile-only.
package gdt;

import ads.AdEventHandler;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdHolder extends NativeAd {
    public boolean released;
    public AdEventHandler eventHandler;
    public NativeUnifiedADData adData;
}
