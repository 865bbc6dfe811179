/*
 * Reports the outcome of an ad SDK start to the adapter configuration: status 1 on success or 0 on
 * failure, with the start time given at construction and the time of the callback.
 */
package ads.task;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

public final class SdkStartCallback implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration adapterConfig;
    /**
     * This must be a System.currentTimeMillis() value, because it is paired with that clock's
     * reading when reported.
     */
    public final long startTime;

    public SdkStartCallback(GdtAdapterConfiguration adapterConfig, long startTime) {
        this.adapterConfig = adapterConfig;
        this.startTime = startTime;
    }

    @Override
    public final void onStartFailed(Exception e) {
        long now = System.currentTimeMillis();
        this.adapterConfig.notifyInitTime(0, this.startTime, now);
    }

    @Override
    public final void onStartSuccess() {
        long now = System.currentTimeMillis();
        this.adapterConfig.notifyInitTime(1, this.startTime, now);
    }
}
