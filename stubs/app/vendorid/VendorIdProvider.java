// Stand-in for the Android_CN_OAID device-id library's Lenovo/Motorola (kind 1) and Asus (kind 0) id provider (renamed copy).
// Supported only when the vendor's id service is installed; even then it gives no id (the vendor's binder
// protocol is not part of this copy), so the listener falls back to the stored GUID.
package app.vendorid;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class VendorIdProvider implements IdProvider {
    public final Context context;
    public final int kind;

    public VendorIdProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, kind == 1 ? "com.zui.deviceidservice" : "com.asus.msa.SupplementaryDID");
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
