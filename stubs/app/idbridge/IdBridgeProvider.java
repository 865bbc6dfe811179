// Stand-in for the Android_CN_OAID device-id library's Samsung (kind 3), Freeme (kind 1) and MSA (kind 2) id provider (renamed copy).
// Supported only when the vendor's id service is installed; even then it gives no id (the vendor's binder
// protocol is not part of this copy), so the listener falls back to the stored GUID.
package app.idbridge;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class IdBridgeProvider implements IdProvider {
    public final Context context;
    public final int kind;

    public IdBridgeProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, kind == 3 ? "com.samsung.android.deviceidservice" : kind == 1 ? "com.android.creator" : "com.mdid.msa");
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
