// Stand-in for the GroMore GDT adapter's loaded ad (renamed adapter internal gdt.RewardVideoAd); compile-only.
package gdt;

import java.util.function.Function;

public final class RewardVideoAd {
    public Function eventCallback;
}
