// Stand-in for the GroMore adapters' log (renamed adapter internal logging.AdLog).
package logging;

import android.util.Log;

public final class AdLog {
    public static void log(String msg) {
        Log.d("TMe", msg);
    }
}
