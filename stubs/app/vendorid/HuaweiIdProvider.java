// Stand-in for the Android_CN_OAID device-id library's Huawei id provider (renamed copy). Supported only when
// Huawei's id service is installed; it asks Huawei's advertising-id client (a stand-in that finds no HMS here)
// off the main thread through ads.task.DispatchRunnable(9), which posts the id or the error back.
package app.vendorid;

import android.content.Context;

import ads.task.DispatchRunnable;
import app.deviceid.IdProvider;
import device.DeviceIdListener;
import identifier.AdvertisingIdFetcher;

public final class HuaweiIdProvider implements IdProvider {
    public final Context context;

    public HuaweiIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return IdProvider.installed(context, "com.huawei.hwid");
    }

    @Override
    public void request(DeviceIdListener listener) {
        new Thread(new DispatchRunnable(9, new AdvertisingIdFetcher(context), listener)).start();
    }
}
