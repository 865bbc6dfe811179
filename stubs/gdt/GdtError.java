// Stand-in for the GroMore GDT adapter's error wrapper (renamed adapter internal gdt.GdtError); compile-only.
package gdt;

import com.qq.e.comm.util.AdError;

public final class GdtError {
    public final AdError error;

    public GdtError(AdError error) {
        this.error = error;
    }
}
