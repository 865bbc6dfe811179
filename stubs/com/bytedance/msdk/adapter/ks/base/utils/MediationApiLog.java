// Stand-in for the GroMore (com.bytedance.msdk) adapter base: its log (com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog).
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
