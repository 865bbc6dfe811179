// Stand-in for the GroMore preload request (com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public final class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {
    /**
     * All three arguments are dropped, unlike the SDK's class, which keeps them.
     */
    public MediationPreloadRequestInfo(int adType, AdSlot slot, List<String> codeIds) {
    }
}
