// Stand-in for the Android_CN_OAID device-id library's Coosea/PRIZE id provider (kind 20; renamed copy). Its id
// comes from a vendor system service this host does not have, so it is never supported and gives no id.
package app.common;

import android.content.Context;

import app.deviceid.IdProvider;
import device.DeviceIdListener;

public final class CooseaIdProvider implements IdProvider {
    public final Context context;
    public final int kind;

    public CooseaIdProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void request(DeviceIdListener listener) {
        listener.ensureGuid();
    }
}
