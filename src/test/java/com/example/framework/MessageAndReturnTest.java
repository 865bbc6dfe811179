/*
 * Checks two behaviours that span screens. First, a message passed to SdkHolder.showMessage from a
 * worker thread becomes a CustomToast in the window of the activity in front, and hides once the
 * looper clock moves on. Second, BaseActivity tracks background and foreground: a short stop and
 * restart changes nothing, but a long stop in mode 0 starts WelcomeLogoActivity in a cleared task
 * and finishes the old screen. The second test relies on Screens.reset for clean static state.
 */
package com.example.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.sdk.SdkHolder;
import app.toast.CustomToast;

import com.example.framework.home.JsqActivity;
import com.example.framework.ui.BaseActivity;
import com.example.framework.ui.WelcomeLogoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Messages from any thread, and coming back from the background. */
@RunWith(RobolectricTestRunner.class)
public class MessageAndReturnTest {

    @After
    public void serverDown() {
        LocalServer.stop();
    }

    /** A message sent from a background thread shows on the screen in front, then goes away. */
    @Test
    public void messageFromBackgroundThreadShowsOnCurrentScreen() throws Exception {
        JsqActivity screen = Robolectric.buildActivity(JsqActivity.class).setup().get();
        Thread worker = new Thread(() -> SdkHolder.showMessage("网络异常，请检查网络后再试"));
        worker.start();
        // The join makes sure showMessage has run before the main looper is drained, so whatever
        // it posted to the main thread is already queued when idle() runs.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        // SdkHolder.current holds the last message shown, and the cast expects a CustomToast.
        CustomToast toast = (CustomToast) SdkHolder.current;
        assertEquals("网络异常，请检查网络后再试", toast.textView.getText().toString());
        // The toast must be bound to the activity built above and its view added to that
        // activity's window manager, not just created.
        assertSame(screen, toast.controller.holder.activity);
        assertTrue(toast.controller.showing);
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        assertTrue(windows.getViews().contains(toast.view));

        // After 2100 ms of looper time the toast must no longer be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(toast.controller.showing);
    }

    /**
     * In mode 0 an absence over 500 ms restarts the splash as the new task root; a short one does not.
     * Registered listeners hear each move to the background and the long return.
     */
    @Test
    public void longAbsenceInMode0RestartsSplash() throws Exception {
        // reset(true) sets mode 0, zeroes the pause time and clears the listener list, so only the
        // listener added below is heard.
        Screens.reset(true);
        List<String> heard = new ArrayList<>();
        BaseActivity.callbacks.add(new BaseActivity.AppStateListener() {
            @Override
            public void onForeground() {
                heard.add("foreground");
            }

            @Override
            public void onBackground() {
                heard.add("background");
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started during setup, so the later getNextStartedActivity calls see
        // only what each return starts.
        shadowOf(main).clearNextStartedActivities();

        // This is an immediate stop and restart, well under the threshold: it gives one background
        // event, no splash, and the screen stays alive.
        controller.pause().stop();
        controller.restart().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        controller.pause().stop();
        // Both clocks move past 500 ms, the wall clock by the real sleep and the looper clock by
        // idleFor, so the absence is long by either one.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.restart().resume();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeLogoActivity.class.getName(), splash.getComponent().getClassName());
        // Masks off all other flags and requires both NEW_TASK and CLEAR_TASK, so the splash
        // becomes the root of a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                splash.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(main.isFinishing());
        // Two stops give two background events, and only the long return reports foreground.
        assertEquals(Arrays.asList("background", "background", "foreground"), heard);
    }
}
