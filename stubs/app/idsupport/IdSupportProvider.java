// Stand-in for the Android_CN_OAID device-id library's Meizu (kind 3) and Coolpad (no kind) id providers (renamed copy).
// Supported only when the vendor's id service is installed; even then it gives no id (the vendor's binder
// protocol is not part of this copy), so the listener falls back to the stored GUID.
package app.idsupport;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class IdSupportProvider implements IdProvider {
    public final Context context;
    public final int kind;

    public IdSupportProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public IdSupportProvider(Context context) {
        this(context, 0);
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, kind == 3 ? "com.meizu.flyme.openidsdk" : "com.coolpad.deviceidsupport");
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
