// Stand-in for the GroMore GDT adapter's express ad (renamed adapter internal gdt.NativeExpressAd); compile-only.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public final class NativeExpressAd {
    public Function callback;

    /** Sends the click event (60004) to the mediation callback. */
    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> data = new SparseArray<>();
            com.bytedance.msdk.core.cn.b.n(60004, data, -99999987, -99999985, Void.class);
            callback.apply(data);
        }
    }
}
