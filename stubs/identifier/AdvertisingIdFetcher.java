// Stand-in for the Android_CN_OAID device-id library's Huawei provider state (renamed copy): the context the
// advertising-id client reads and the main-thread handler its answer is posted to (ads.task.DispatchRunnable 9).
package identifier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdvertisingIdFetcher {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdvertisingIdFetcher(Context context) {
        this.context = context;
    }
}
