// Stand-in for the GroMore preload request type (com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo).
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}
