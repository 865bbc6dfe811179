// Stand-in for the GroMore GDT adapter's feed ad (renamed adapter internal gdt.GdtFeedAd); compile-only.
package gdt;

public final class GdtFeedAd extends NativeAd {
}
