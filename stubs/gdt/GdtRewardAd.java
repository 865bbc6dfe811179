// Stand-in for the GroMore GDT adapter's loaded ad (renamed adapter internal gdt.GdtRewardAd); compile-only.
package gdt;

import java.util.function.Function;

public final class GdtRewardAd {
    public Function eventCallback;
}
