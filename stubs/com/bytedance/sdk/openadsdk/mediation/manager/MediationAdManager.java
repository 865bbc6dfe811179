// Stand-in for the GroMore per-ad manager (com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdManager {
    void destroy();
}
