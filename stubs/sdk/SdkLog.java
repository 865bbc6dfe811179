// Stand-in for the GroMore adapters' log (renamed adapter internal sdk.SdkLog).
package sdk;

import android.util.Log;

public final class SdkLog {
    public static void log(String msg) {
        Log.d("TMe", msg);
    }
}
