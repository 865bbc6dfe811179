// Stand-in for the GroMore GDT adapter's bidding bridge (renamed adapter internal app.bidding.BidBridge); compile-only.
package app.bidding;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.LiteAbstractAD;

public final class BidBridge extends MediationBaseAdBridge {
    public LiteAbstractAD payload;
}
