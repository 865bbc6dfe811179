/*
 * Provides static helpers for the startup and screen tests. reset returns every static the startup
 * path reads to a known state, reloads LocalServer's records and restarts it. The wait helpers
 * drive the main looper until a condition, a matching started activity or a showing alert appears.
 * The remaining helpers read what a user sees: a dialog's title, the visible texts of a view tree,
 * and the dialog now showing.
 */
package com.example.framework;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.ConfigPrefs;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;
import com.example.framework.ui.WelcomeLogoActivity;

import common.AdBannerHelper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the startup tests and the start command: a fresh start against the local server. */
final class Screens {
    /** Fresh app state and publish records, local server up. */
    static void reset(boolean agreed) {
        // Clears the advert mode, slot ids, ad SDK flag, identity values and background-tracking
        // statics, including the listener list, so nothing from an earlier test carries over.
        MyApplication.advertMode = 0;
        MyApplication.startedCount = 0;
        AdBannerHelper.splashSlotId = "";
        AdBannerHelper.feedSlotId = "";
        AdBannerHelper.interstitialSlotId = "";
        TTAdSdk.initialized = false;
        WelcomeLogoActivity.appUuid = "";
        WelcomeLogoActivity.clientIp = null;
        BaseActivity.inBackground = false;
        BaseActivity.pauseTimeMillis = 0;
        BaseActivity.callbacks.clear();
        // commit writes synchronously, so the flag is stored before the splash reads it.
        ConfigPrefs.prefs.edit().putBoolean("isAgree", agreed).commit();
        // The records are reloaded and the failure, report and agreement lists emptied before
        // start, so each test begins from the loaded records and can change them before
        // startSplash sends any request.
        LocalServer.load();
        LocalServer.reports.clear();
        LocalServer.agreements.clear();
        LocalServer.failing.clear();
        LocalServer.start();
    }

    static WelcomeLogoActivity startSplash() {
        return Robolectric.buildActivity(WelcomeLogoActivity.class).setup().get();
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, for up to a minute of real time;
     * OkHttp answers and tesseract arrive on their own threads.
     */
    static void waitUntil(String what, BooleanSupplier done) {
        // The deadline uses the wall clock. Each round moves the looper clock 100 ms, checks the
        // condition, then sleeps 20 ms so other threads can post their results.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws, so a timeout ends the test with the name of what was awaited.
        fail("timed out waiting for " + what);
    }

    /** The intent with which the activity starts a screen of the given class. */
    static Intent waitForStart(Activity from, Class<?> screen) {
        // A one-element array lets the lambda keep a match between polls.
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            // Each poll takes the next started intent off the queue, and intents for other classes
            // are dropped. Once a match is stored it stays, even if later intents follow.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static AlertDialog waitForAlert() {
        // Only an AlertDialog that is showing counts, and other dialog types never end the wait.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        // Reads the appcompat title view, so the dialog must be an androidx AlertDialog that has a
        // title.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The texts a user sees in the view tree. */
    static void texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and the walk is depth-first with each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog was ever shown and when the latest one has been
        // dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
