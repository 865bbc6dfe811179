/*
 * Tests the launcher, WelcomeLogoActivity, against LocalServer. It covers the privacy dialog and
 * its links on a first run, reaching MainActivity in each advert mode with the uuid the server
 * issued, the alert and report for each failing server response, when the ad SDK starts, and a
 * device id that lasts across an application restart. Each test starts with Screens.reset and then
 * starts the splash. It waits through Screens helpers for a started activity, an alert or
 * server-side records, because the splash's requests finish on other threads.
 */
package com.example.framework;

import static com.example.framework.Screens.reset;
import static com.example.framework.Screens.startSplash;
import static com.example.framework.Screens.waitForAlert;
import static com.example.framework.Screens.waitForStart;
import static com.example.framework.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.ConfigPrefs;
import app.startup.PrivacyDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The launcher screen against the local server, through to the main screen or its error dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @After
    public void serverDown() {
        LocalServer.stop();
    }

    /** Privacy dialog on the first run only; 不同意并退出 leaves, the text opens the policy, 同意 goes on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, for tapping a link
    public void privacyDialogOnFirstRun() {
        // reset(false) clears isAgree, so the splash shows the privacy dialog.
        reset(false);
        WelcomeLogoActivity first = startSplash();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("欢迎使用作业帮手", ((TextView) dialog.findViewById(R.id.dialog_txt)).getText().toString());

        // Each link in the agreement text must open WebActivity on the matching URL held in
        // MyApplication.
        assertEquals(MyApplication.privacyPolicyUrl, pageOfLink(first, dialog.agreementText, "privacy_policy"));
        assertEquals(MyApplication.userAgreementUrl, pageOfLink(first, dialog.agreementText, "user_agreement"));

        // Declining closes the dialog, finishes the splash and leaves isAgree false.
        dialog.findViewById(R.id.exist_txt).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(first.isFinishing());
        assertFalse(ConfigPrefs.prefs.getBoolean("isAgree", false));

        WelcomeLogoActivity second = startSplash();
        PrivacyDialog again = (PrivacyDialog) ShadowDialog.getLatestDialog();
        // A second splash builds a new dialog because the user has not agreed yet.
        assertNotSame(dialog, again);
        again.findViewById(R.id.agree_and_continue).performClick();
        assertFalse(again.isShowing());
        assertTrue(ConfigPrefs.prefs.getBoolean("isAgree", false));
        // After agreeing, the splash goes on to MainActivity and posts one agreement record
        // carrying the package name and the loopback address the server saw.
        waitForStart(second, MainActivity.class);
        waitUntil("the agreement record", () -> !LocalServer.agreements.isEmpty());
        assertEquals("com.example.framework", LocalServer.agreements.get(0).get("appName"));
        assertEquals("127.0.0.1", LocalServer.agreements.get(0).get("ip"));

        WelcomeLogoActivity third = startSplash();
        // The latest dialog is still the one from the second run, which shows that no privacy
        // dialog is built once the user has agreed.
        assertSame(again, ShadowDialog.getLatestDialog());
        waitForStart(third, MainActivity.class);
        // No new agreement is posted once the flag is set.
        assertEquals(1, LocalServer.agreements.size());
    }

    /** Taps the middle of the first character of the text's link to the page and returns the page WebActivity is opened on. */
    static String pageOfLink(WelcomeLogoActivity splash, TextView text, String link) {
        Spanned spanned = (Spanned) text.getText();
        // offset is the start of the span whose URL equals link. If several spans match, the last
        // one is used.
        int offset = -1;
        for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            if (span.getURL().equals(link)) {
                offset = spanned.getSpanStart(span);
            }
        }
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // x is the midpoint of the left edges of the link's first and second characters, plus the
        // left padding. For example, edges at 120 and 148 with 10 px padding give 144.
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        // y is the middle of that line plus the top padding. A line from 0 to 60 with 8 px padding
        // gives 38.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap on the link.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        String page = null;
        // Drains every started intent, keeping the ScanResult extra of the last WebActivity
        // intent, or null if there is none.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(WebActivity.class.getName())) {
                page = started.getStringExtra("ScanResult");
            }
        }
        return page;
    }

    /** Modes 0, 1 and 2 reach the main screen titled with the server's uuid for this device. */
    @Test
    public void everyModeReachesMainWithServerUuid() {
        for (int mode = 0; mode <= 2; mode++) {
            reset(true);
            // The first server record's advertModel sets the mode the splash receives.
            LocalServer.records.get(0).advertModel = mode;
            WelcomeLogoActivity splash = startSplash();
            Intent main = waitForStart(splash, MainActivity.class);
            assertTrue(splash.isFinishing());
            // The splash copies the server's mode into MyApplication.advertMode.
            assertEquals(mode, MyApplication.advertMode);
            // MainActivity is built from the intent the splash started, so it gets what the splash
            // passed on.
            MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            String title = ((TextView) screen.findViewById(R.id.MSTitle)).getText().toString();
            assertFalse(title.isEmpty());
            // The title must be one of the uuids the server handed out, and the same value must be
            // stored under UUID in prefs.
            assertTrue(LocalServer.uuids.containsValue(title));
            assertEquals(title, ConfigPrefs.prefs.getString("UUID", ""));
        }
    }

    /** Each failure shows its own dialog, sends its report where the code has one, and 确定 leaves. */
    @Test
    public void failuresShowTheirDialogAndReport() {
        // Each row holds a change to the server state, the alert title that change must cause, and
        // the text the report reason must contain, or null when no report is checked.
        Object[][] cases = {
                {(Runnable) LocalServer.records::clear, "加载异常--1--", "400的xiaomi" + MyApplication.appVersion + "版本异常"},
                {(Runnable) () -> LocalServer.records.add(LocalServer.records.get(0)), "加载异常--2--", "400的xiaomi" + MyApplication.appVersion + "配置过多"},
                {(Runnable) () -> LocalServer.failing.add("/api/riskConfig"), "软件升级中......", "开关接口未启动"},
                {(Runnable) () -> LocalServer.failing.add("/api/dualCheck"), "软件升级中......", "双点接口未启动"},
                {(Runnable) () -> LocalServer.failing.add("/api/advertConfig"), "软件升级中...", "模式接口未启动"},
                {(Runnable) () -> LocalServer.records.get(0).slotList.clear(), "加载异常", "加载异常，模式为0"},
                {(Runnable) LocalServer::stop, "网络异常", null},
        };
        for (Object[] c : cases) {
            reset(true);
            ((Runnable) c[0]).run();
            WelcomeLogoActivity splash = startSplash();
            AlertDialog dialog = waitForAlert();
            assertEquals(c[1], Screens.title(dialog));
            if (c[2] != null) {
                waitUntil("report " + c[2], () -> !LocalServer.reports.isEmpty());
                // Only the first report is checked, and it is the first since this round's reset
                // cleared the list.
                assertTrue(LocalServer.reports.get(0).get("reason").contains((String) c[2]));
            }
            // The positive button closes the dialog and finishes the splash.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(splash.isFinishing());
        }
    }

    /** The ad SDK starts in modes 0 and 1 and its "no ad" leads on to the main screen; mode 2 never calls it. */
    @Test
    public void adSdkOnlyInModes0And1() {
        for (int mode = 0; mode <= 2; mode++) {
            reset(true);
            LocalServer.records.get(0).advertModel = mode;
            WelcomeLogoActivity splash = startSplash();
            assertNotNull(waitForStart(splash, MainActivity.class));
            // The ad SDK is initialised and the ads manager created in modes 0 and 1, and neither
            // happens in mode 2.
            assertEquals(mode != 2, TTAdSdk.initialized);
            assertEquals(mode != 2, splash.adsManager != null);
            // splashAd stays null in all three modes, yet the splash still moves on to
            // MainActivity.
            assertNull(splash.splashAd);
        }
    }

    /** With no vendor id service the app keeps one GUID across restarts and sends it as deviceId. */
    @Test
    public void deviceIdIsOneLastingGuid() {
        // The test starts with no agreement and an empty device id, so the id is only made after
        // agreeing.
        reset(false);
        MyApplication.deviceId = "";
        startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_and_continue).performClick();
        waitUntil("a device id", () -> !MyApplication.deviceId.isEmpty());
        String guid = MyApplication.deviceId;

        MyApplication.deviceId = "";
        // A new MyApplication is attached to the running app's base context through
        // Application.attach by reflection and then created. This repeats app startup in the same
        // JVM, where every static keeps its value apart from the cleared deviceId.
        MyApplication restarted = new MyApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        waitUntil("the device id again", () -> !MyApplication.deviceId.isEmpty());
        // The second start must come up with the same GUID as the first.
        assertEquals(guid, MyApplication.deviceId);

        // An empty record list causes the 加载异常--1-- failure, and its report must carry the same
        // GUID as deviceId.
        LocalServer.records.clear();
        startSplash();
        waitForAlert();
        waitUntil("a report", () -> !LocalServer.reports.isEmpty());
        assertEquals(guid, LocalServer.reports.get(0).get("deviceId"));
    }
}
