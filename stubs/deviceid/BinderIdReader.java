// Stand-in for the Android_CN_OAID device-id library's binder call (OAIDService.RemoteCaller / a vendor stub), renamed copy.
package deviceid;

import android.os.IBinder;
import android.os.RemoteException;

public interface BinderIdReader {
    String queryService(IBinder service) throws RemoteException;
}
