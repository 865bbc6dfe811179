// Stand-in for the GroMore GDT adapter's unified native ad (renamed adapter internal gdt.GdtNativeAd); compile-only.
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import event.EventForwarder;

public final class GdtNativeAd {
    public boolean rendered;
    public EventForwarder listener;
    public NativeUnifiedADData adData;
}
