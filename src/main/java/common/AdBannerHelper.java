package common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.framework.R;
import com.example.framework.manage.MyApplication;

import java.util.List;

/**
 * The ad slots the server gives (mode reply) and the banner and full-screen ads loaded from them.
 * Mode 2 (no ads) and a not yet started SDK leave everything untouched.
 */
public final class AdBannerHelper {
    /**
     * All three slot ids are empty until the server's mode reply fills them in.
     */
    public static String splashSlotId = "";
    public static String feedSlotId = "";
    public static String interstitialSlotId = "";
    /** The loaded full-screen video ad, or null. */
    public static TTFullScreenVideoAd fullScreenAd;

    /**
     * Mode 2 means no ads. A failed or unfinished SDK start counts the same way.
     */
    private static boolean noAds() {
        return MyApplication.advertMode == 2 || !TTAdSdk.isSdkReady();
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    /** Loads an express banner of feedSlotId into container; on "no ad" the container stays empty. */
    public static void loadBanner(Context context, Activity activity, ViewGroup container) {
        // container is null when the screen's layout has no ad_container view.
        if (noAds() || container == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(slot(feedSlotId),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("AdBannerHelper", "banner: " + code + " " + message);
                        // Clears any banner left from an earlier load, so a failed reload leaves
                        // the area empty.
                        container.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A reply that arrives after the screen started finishing is dropped, as
                        // is a reply with no ads.
                        if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                            return;
                        }
                        // Old views are removed first, so a reload replaces the banner instead of
                        // stacking a second one.
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                        // The view is placed in the container before it is rendered.
                        ads.get(0).render();
                    }
                });
    }

    /** The banner of MainActivity's ad_container. */
    public static void loadBanner(Activity activity) {
        loadBanner(activity, activity, activity.findViewById(R.id.ad_container));
    }

    /** Preloads a full-screen video of interstitialSlotId into fullScreenAd unless one is waiting. */
    public static void loadFullScreenAd(Activity activity) {
        // A preloaded ad that has not been shown yet is kept, not replaced.
        if (noAds() || fullScreenAd != null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot(interstitialSlotId),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("AdBannerHelper", "full-screen: " + code + " " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        fullScreenAd = ad;
                    }
                });
    }

    /** Shows the waiting full-screen ad once; without one nothing happens. */
    public static void showFullScreenAd(Activity activity) {
        // The field is read once and cleared before showing. This stops the same ad from being
        // shown twice and lets the next preload start.
        TTFullScreenVideoAd ad = fullScreenAd;
        if (ad != null) {
            fullScreenAd = null;
            ad.showFullScreenVideoAd(activity);
        }
    }
}
