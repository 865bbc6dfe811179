// Stand-in for the GroMore (com.bytedance.msdk) adapter base (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet); compile-only.
package com.bytedance.msdk.adapter.ks.base.config;

public interface MediationAdSlotValueSet {
}
