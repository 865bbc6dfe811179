/*
 * Opens the ad SDK's open-or-install-app dialog with an AdEventHandler of kind 4 bound to the host
 * ad, returning the SDK's result, or 0 after printing any Throwable.
 */
package ads.task;

import com.qq.e.comm.managers.GDTAdSdk;

import ads.AdEventHandler;

import java.util.concurrent.Callable;

public final class OpenInstallDialogCallable implements Callable {
    public final AppDownloadAd host;

    public OpenInstallDialogCallable(AppDownloadAd host) {
        this.host = host;
    }

    @Override
    public Object call() {
        AppDownloadAd ad = this.host;
        try {
            AdEventHandler handler = new AdEventHandler(4, ad);
            return GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(handler);
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }
}
