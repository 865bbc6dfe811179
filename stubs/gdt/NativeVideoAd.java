// Stand-in for the GroMore GDT adapter's native video ad (renamed adapter internal gdt.NativeVideoAd); compile-only.
package gdt;

public final class NativeVideoAd extends NativeAd {
}
