// Stand-in for the GroMore adapters' log (renamed adapter internal logging.AdLogger).
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String msg) {
        Log.d("TMe", msg);
    }
}
