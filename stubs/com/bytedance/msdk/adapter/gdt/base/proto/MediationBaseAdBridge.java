// Stand-in for the GroMore (com.bytedance.msdk) adapter base for GDT ads (com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge); compile-only.
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public class MediationBaseAdBridge {
    /** The mediation ad's event callback, applied to a SparseArray of event data. */
    public Function mGMAd;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpmLevel(String level) {
        this.cpmLevel = level;
    }
}
