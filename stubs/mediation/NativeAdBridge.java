// Stand-in for the GroMore GDT adapter's native ad bridge (renamed adapter internal mediation.NativeAdBridge); compile-only.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public final class NativeAdBridge extends MediationBaseAdBridge {
}
