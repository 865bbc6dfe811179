// Stand-in for the CSJ SDK's obfuscated log util (com.bytedance.sdk.component.utils.k_2).
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class k_2 {
    public static void zw(Throwable t) {
        Log.w("TTAdSdk", t);
    }
}
