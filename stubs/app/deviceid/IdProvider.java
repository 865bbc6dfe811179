// Stand-in for the Android_CN_OAID device-id library's provider interface (IOAID), renamed copy.
package app.deviceid;

import android.content.Context;
import android.content.pm.PackageManager;

import device.DeviceIdListener;

public interface IdProvider {
    boolean isSupported();

    /** Answers through listener: checkOaidEmpty with the id, or ensureGuid when there is none. */
    void request(DeviceIdListener listener);

    /** The vendor providers' support test: the vendor's id service package (or provider authority) is installed. */
    static boolean installed(Context context, String name) {
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo(name, 0);
            return true;
        } catch (Exception e) {
            return manager.resolveContentProvider(name, 0) != null;
        }
    }
}
