// Stand-in for the GroMore adapters' log (renamed adapter internal logging.LogHelper).
package logging;

import android.util.Log;

public final class LogHelper {
    public static void print(String msg, Object value) {
        Log.d("TMe", msg + value);
    }
}
