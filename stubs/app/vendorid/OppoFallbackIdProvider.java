// Stand-in for the Android_CN_OAID device-id library's older Oppo (ColorOS) id provider (renamed copy).
// Supported only when the vendor's id service is installed; even then it gives no id (the vendor's binder
// protocol is not part of this copy), so the listener falls back to the stored GUID.
package app.vendorid;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class OppoFallbackIdProvider implements IdProvider {
    public final Context context;

    public OppoFallbackIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, "com.coloros.mcs");
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
