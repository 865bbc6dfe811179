// Stand-in for the Pangle/CSJ ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk, not served here).
// There is no ad network: every ad load answers "no ad" (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Set by init; tells whether the app started the SDK. */
    public static boolean initialized;

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static void start(Callback callback) {
        // Always succeeds at once; Pangle's start may call fail.
        callback.success();
    }

    public static boolean isSdkReady() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Preloading has nothing to fetch here. */
    public static IMediationManager getMediationManager() {
        return (activity, requests, concurrent, interval) -> {
        };
    }
}
