package install;

import android.os.IBinder;

import binder.BaseProxy;

/** Stand-in for GMS's IModuleInstallService proxy (renamed copy). */
public final class InstallService extends BaseProxy {
    public InstallService(IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
