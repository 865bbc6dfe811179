/*
 * Tracks whether the whole app is in the foreground by counting started activities in the shared
 * MyApplication.startedCount, which every subclass's onStart increments and onStop decrements.
 * When the count drops to zero, onStop marks the app as backgrounded and tells every listener in
 * callbacks. The next onStart then measures the time since the last onPause; a gap over 500 ms
 * counts as a return and notifies the listeners. In ad mode 0 that return also restarts the task
 * at WelcomeLogoActivity. The static fields are shared by all subclasses, and the final onStart
 * and onStop keep them from skipping this bookkeeping.
 */
package com.example.framework.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.example.framework.manage.MyApplication;

import common.AdBannerHelper;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends AppCompatActivity {
    /** What an entry of {@link #callbacks} is told. */
    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Static, so one list serves every activity; it is only iterated here, from lifecycle
     * callbacks on the main thread.
     */
    public static final ArrayList<AppStateListener> callbacks = new ArrayList<>();
    /**
     * Set by onStop when no activity is started, and cleared by onCreate or by a counted return in
     * onStart.
     */
    public static boolean inBackground;
    /**
     * Zero until the first onPause of any activity; onStart reads it to tell a real return from a
     * brief switch.
     */
    public static long pauseTimeMillis;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A freshly created activity's onStart then takes the plain branch rather than the return
        // branch.
        inBackground = false;
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        pauseTimeMillis = System.currentTimeMillis();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onStart() {
        super.onStart();
        MyApplication.startedCount++;
        // Not coming back from the background, for example when moving between activities, so mode
        // 0 only loads a full-screen ad.
        if (!inBackground) {
            if (MyApplication.advertMode == 0) {
                AdBannerHelper.loadFullScreenAd(this);
                return;
            }
            return;
        }
        // No pause was ever recorded, so the current time is stored and this start is not treated
        // as a return.
        if (pauseTimeMillis == 0) {
            pauseTimeMillis = System.currentTimeMillis();
            return;
        }
        // Example: paused at 1000 ms and started at 1400 ms gives 400, which is not over 500, so
        // inBackground stays true and nothing is sent; started at 1800 ms gives 800 and counts as
        // a return.
        if (System.currentTimeMillis() - pauseTimeMillis > 500) {
            inBackground = false;
            Iterator<AppStateListener> it = callbacks.iterator();
            // Each registered listener hears of the return.
            while (it.hasNext()) {
                it.next().onForeground();
            }
            if (MyApplication.advertMode == 0) {
                Intent intent = new Intent(this, WelcomeLogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TTFullScreenVideoAd fullScreenAd = AdBannerHelper.fullScreenAd;
                if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
                    AdBannerHelper.fullScreenAd.getMediationManager().destroy();
                }
                startActivity(intent);
                finishAffinity();
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onStop() {
        super.onStop();
        // Android runs the next activity's onStart before the previous one's onStop, so the count
        // reaches zero only when no activity of the app is visible.
        int remaining = MyApplication.startedCount - 1;
        MyApplication.startedCount = remaining;
        if (remaining == 0) {
            inBackground = true;
            Iterator<AppStateListener> it = callbacks.iterator();
            // Each registered listener hears that the app went to the background.
            while (it.hasNext()) {
                it.next().onBackground();
            }
        }
    }
}
