// Stand-in for Huawei's advertising-id client (com.huawei.hms.ads.identifier.AdvertisingIdClient).
// There are no Huawei Mobile Services here, so the id service is never reachable.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    public interface Info {
        String getId();

        boolean isLimitAdTrackingEnabled();
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Always throws, unlike Huawei's client, which returns the id where HMS Core runs.
        throw new IOException("HMS Core is not available");
    }
}
