// Stand-in for the Android_CN_OAID device-id library's Nubia (kind 3), Vivo (kind 4) and Google Play services (kind 2) id provider (renamed copy).
// Supported only when the vendor's id service is installed; even then it gives no id (the vendor's binder
// protocol is not part of this copy), so the listener falls back to the stored GUID.
package app.idservice;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class IdServiceProvider implements IdProvider {
    public final Context context;
    public final int kind;

    public IdServiceProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, kind == 3 ? "cn.nubia.identity" : kind == 4 ? "com.vivo.vms.IdProvider" : "com.google.android.gms");
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
