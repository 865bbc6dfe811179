package app.startup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.device.DeviceIdPair;
import app.device.SdkInitializer;
import app.dispatch.FragmentHolder;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

/**
 * Splash steps picked by kind: 0 gives up waiting for the ad SDK and opens the main screen,
 * 1 polls the SDK every 500 ms, 4 (network thread) fetches the public IP, sends the agreement
 * record after an agree and runs the startup checks, 5 starts that thread.
 */
public final class StartupTask implements Runnable {
    public final WelcomeLogoActivity activity;
    public final int kind;

    public StartupTask(WelcomeLogoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.welcomeHandler.removeCallbacksAndMessages(null);
                activity.launchMain();
                break;
            case 1:
                if (TTAdSdk.isSdkReady()) {
                    activity.welcomeHandler.removeCallbacks(activity.fetchDelayTask);
                    activity.loadSplashAd();
                } else {
                    activity.welcomeHandler.postDelayed(this, 500L);
                }
                break;
            case 4: {
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                activity.vpnStatus = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
                WelcomeLogoActivity.clientIp = MyApplication.fetchPublicIp();
                if (WelcomeLogoActivity.agreed) {
                    // the agreement record, once, after the user agreed
                    WelcomeLogoActivity.agreed = false;
                    DeviceIdPair ids = new DeviceIdPair();
                    ids.oaid = WelcomeLogoActivity.oaid;
                    ids.imei = SdkInitializer.getImei(activity);
                    new FragmentHolder(24, ids).run();
                }
                activity.reportEventWithRetry(SdkInitializer.getImei(activity), WelcomeLogoActivity.oaid);
                break;
            }
            case 5:
                activity.networkThread.start();
                break;
        }
    }
}
