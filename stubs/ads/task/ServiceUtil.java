// Stand-in for the GroMore GDT adapter's thread-slot helper (renamed adapter internal ads.task.ServiceUtil); compile-only.
package ads.task;

import android.content.Context;

public final class ServiceUtil {
    /** Releases the adapter thread slot held under key; no slots are kept here. */
    public static void notifyFinished(Context context, String key) {
    }
}
