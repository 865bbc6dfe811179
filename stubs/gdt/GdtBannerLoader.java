// Stand-in for the GroMore GDT adapter's banner loader (renamed adapter internal gdt.GdtBannerLoader); compile-only.
package gdt;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public final class GdtBannerLoader {
    public Function loadCallback;
    public UnifiedBannerView bannerView;
    public GdtBannerAd bannerAd;

    /** Sends the load failure (60001) with the error when a callback is set. */
    public static void notifyLoadFailed(GdtBannerLoader loader, AdError error) {
        if (loader.loadCallback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60001);
            data.put(-99999985, null);
            data.put(50006, new GdtError(error));
            loader.loadCallback.apply(data);
        }
    }
}
