// Stand-in for the GroMore GDT adapter's error wrapper (renamed adapter internal gdt.AdErrorInfo); compile-only.
package gdt;

import com.qq.e.comm.util.AdError;

public final class AdErrorInfo {
    public final AdError error;

    public AdErrorInfo(AdError error) {
        this.error = error;
    }
}
