/*
 * Holds the shared identifier provider that SdkInitializer fills on first detection and reuses
 * afterwards.
 */
package app.device;

import app.deviceid.IdProvider;

public abstract class DeviceIdCache {
    public static IdProvider provider = null;
}
