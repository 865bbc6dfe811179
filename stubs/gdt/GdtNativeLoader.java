// Stand-in for the GroMore GDT adapter's native loader (renamed adapter internal gdt.GdtNativeLoader); compile-only.
package gdt;

import java.util.function.Function;

public final class GdtNativeLoader {
    public Function callback;
}
