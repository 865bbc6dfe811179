// Stand-in for the GroMore (com.bytedance.msdk) adapter base: the GDT adapter config (com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration); compile-only.
package com.bytedance.msdk.adapter.gdt;

import android.util.Log;

public class GdtAdapterConfiguration {
    public void notifyInitTime(int success, long start, long end) {
        Log.i("GdtAdapter", "init " + success + " in " + (end - start) + " ms");
    }
}
