// Stand-in for the GroMore init options (com.bytedance.sdk.openadsdk.mediation.init.MediationConfig).
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public static final class Builder {
        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
