package common;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Logs the outcome of TTAdSdk.start; the splash load checks readiness on its own.
 */
public final class SdkStartCallback implements TTAdSdk.Callback {
    @Override
    public void success() {
        Log.i("TTAdSdk", "start success");
    }

    @Override
    public void fail(int code, String msg) {
        // On failure nothing else happens. noAds() then sees the SDK as not ready.
        Log.w("TTAdSdk", "start failed: " + code + " " + msg);
    }
}
