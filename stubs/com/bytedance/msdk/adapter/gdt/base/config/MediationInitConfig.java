// Stand-in for the GroMore (com.bytedance.msdk) adapter base (com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig); compile-only.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

public interface MediationInitConfig {
    Function getInitCallback();
}
