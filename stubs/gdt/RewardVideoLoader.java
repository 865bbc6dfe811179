// Stand-in for the GroMore GDT adapter's reward video loader (renamed adapter internal gdt.RewardVideoLoader); compile-only.
package gdt;

import java.util.function.Function;

public final class RewardVideoLoader {
    public RewardVideoAd rewardAd;
    public Function loadCallback;
    public boolean loaded;

    public void markLoaded() {
        loaded = true;
    }
}
