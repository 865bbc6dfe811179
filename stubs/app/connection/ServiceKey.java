// Stand-in for GMS's GmsClientSupervisor.zza (renamed copy): which service a supervised binding is for.
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class ServiceKey {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public ServiceKey(String action, String packageName, ComponentName componentName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    public Intent toIntent(Context context) {
        return componentName != null ? new Intent().setComponent(componentName) : new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceKey key && Objects.equals(action, key.action)
                && Objects.equals(packageName, key.packageName)
                && Objects.equals(componentName, key.componentName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, componentName);
    }
}
