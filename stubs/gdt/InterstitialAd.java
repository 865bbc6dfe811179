// Stand-in for the GroMore GDT adapter's loaded ad (renamed adapter internal gdt.InterstitialAd); compile-only.
package gdt;

import java.util.function.Function;

public final class InterstitialAd {
    public Function eventCallback;
}
