// Stand-in for the GroMore Kuaishou adapter's thread helper (renamed adapter internal app.ad.ks.AdThreadUtil).
package app.ad.ks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdThreadUtil {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Releases the adapter thread slot held under key; no slots are kept here. */
    public static void release(Context context, String key) {
    }
}
