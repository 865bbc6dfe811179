// Stand-in for the GroMore GDT adapter's native loader (renamed adapter internal gdt.NativeLoader); compile-only.
package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public final class NativeLoader {
    public Function callback;

    /** Sends the load failure (60001) with the error when a callback is set. */
    public static void notifyLoadFailed(NativeLoader loader, AdError error) {
        if (loader.callback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60001);
            data.put(-99999985, null);
            data.put(50006, new AdErrorWrapper(error));
            loader.callback.apply(data);
        }
    }
}
