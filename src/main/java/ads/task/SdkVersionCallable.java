/*
 * Returns the integration SDK version from SDKStatus when called, so the lookup can run as a task.
 */
package ads.task;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkVersionCallable implements Callable {
    public final AppDownloadAd host;

    public SdkVersionCallable(AppDownloadAd host) {
        this.host = host;
    }

    @Override
    public Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
