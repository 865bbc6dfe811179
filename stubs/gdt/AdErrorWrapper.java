// Stand-in for the GroMore GDT adapter's error wrapper (renamed adapter internal gdt.AdErrorWrapper); compile-only.
package gdt;

import com.qq.e.comm.util.AdError;

public final class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
