// Stand-in for the GroMore GDT adapter's native ad bridge (renamed adapter internal ads.task.AdTask); compile-only.
package ads.task;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public final class AdTask extends MediationBaseAdBridge {
    private void emit(int event) {
        if (mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            com.bytedance.msdk.core.cn.b.n(event, data, -99999987, -99999985, Void.class);
            mGMAd.apply(data);
        }
    }

    public void notifyOnClickAd() {
        emit(1009);
    }

    public void notifyOnShowAd() {
        emit(1008);
    }
}
