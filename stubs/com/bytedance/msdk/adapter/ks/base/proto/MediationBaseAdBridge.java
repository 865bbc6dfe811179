// Stand-in for the GroMore (com.bytedance.msdk) adapter base for Kuaishou ads (com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge); compile-only.
package com.bytedance.msdk.adapter.ks.base.proto;

import java.util.function.Function;

public class MediationBaseAdBridge {
    /** The mediation ad's event callback, applied to a SparseArray of event data. */
    public Function mGMAd;
}
