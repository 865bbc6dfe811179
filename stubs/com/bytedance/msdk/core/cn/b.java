// Stand-in for the GroMore (com.bytedance.msdk) adapter base: its obfuscated event helper (com.bytedance.msdk.core.cn.b).
package com.bytedance.msdk.core.cn;

import android.util.SparseArray;

public final class b {
    /** Puts the event id under eventKey and the expected return class under typeKey. */
    public static void n(int eventId, SparseArray<Object> a, int eventKey, int typeKey, Class<?> type) {
        a.put(eventKey, eventId);
        a.put(typeKey, type);
    }
}
