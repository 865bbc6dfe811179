/*
 * Listener for the shown splash ad, where only the close matters: it schedules the main-screen
 * launch. The show and click callbacks are final and do nothing, so subclasses keep this behaviour
 * unchanged.
 */
package app.startup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.example.framework.ui.WelcomeLogoActivity;

/** The shown splash ad: its close leads on to the main screen. */
public class SplashShowListener implements CSJSplashAd.SplashAdListener {
    public final WelcomeLogoActivity activity;

    public SplashShowListener(WelcomeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
        WelcomeLogoActivity.scheduleLaunch(activity);
    }
}
