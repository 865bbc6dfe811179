// Stand-in for the GroMore GDT adapter's download-dialog holder (renamed adapter internal ads.task.AppDownloadAd); compile-only.
package ads.task;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public final class AppDownloadAd {
    public MediationInitConfig initConfig;
}
