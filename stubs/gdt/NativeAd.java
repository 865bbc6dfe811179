// Stand-in for the GroMore GDT adapter's native ad (renamed adapter internal gdt.NativeAd); compile-only.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeAd {
    public Function eventCallback;

    /** Sends the click event (60004) to the mediation callback. */
    public void notifyClicked() {
        if (eventCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            com.bytedance.msdk.core.cn.b.n(60004, data, -99999987, -99999985, Void.class);
            eventCallback.apply(data);
        }
    }
}
