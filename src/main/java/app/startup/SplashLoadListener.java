/*
 * Callback for the splash ad request. On render success it stores the ad on the activity, attaches
 * the activity's show listener and draws the ad in the container. Load and render failures both
 * schedule the main-screen launch.
 */
package app.startup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.example.framework.ui.WelcomeLogoActivity;

/** Splash ad load: a rendered ad is shown in the splash container; no ad leads on to the main screen. */
public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final WelcomeLogoActivity activity;

    public SplashLoadListener(WelcomeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        WelcomeLogoActivity.scheduleLaunch(activity);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        activity.splashAd = ad;
        ad.setSplashAdListener(activity.openAdStatusListener);
        ad.showSplashView(activity.flAdContainer);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        WelcomeLogoActivity.scheduleLaunch(activity);
    }
}
