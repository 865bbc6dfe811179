/*
 * Walks the real start path rather than asserting: the startup provider and local server come up
 * first, the launcher activity named in the manifest is built, the privacy dialog is accepted, and
 * the Intent the splash fires for MainActivity is used to build the main screen. After each step
 * show draws the activity, plus any dialog over a dimmed backdrop, into a numbered PNG and prints
 * the texts collected from it.
 */
package com.example.framework;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (not one of the tests): the app from its manifest launcher with the local
 * server up, through the privacy dialog to the main screen; prints each screen's texts and saves
 * target/screen-N-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int count;

    @Test
    public void start() throws Exception {
        // Registering the androidx-startup provider runs the app's startup initializers, as a
        // device would before any activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.framework.androidx-startup");
        LocalServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The class comes from the manifest's launcher entry, so the walk follows whatever
        // activity the manifest names.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("privacy", splash, Screens.shownDialog());

        Screens.shownDialog().findViewById(R.id.agree_and_continue).performClick();
        // The clock is advanced 200 ms after the click so delayed work it posts can run before the
        // started Intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = Screens.waitForStart(splash, MainActivity.class);
        show("splash", splash, null);

        // Robolectric records started activities without launching them, so MainActivity is built
        // here from the captured Intent.
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show("main", home, null);
        LocalServer.stop();
    }

    private void show(String name, Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Screens.texts(root, texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            Screens.texts(top, texts);
            canvas.drawColor(0x80000000);
            // Centres the dialog: with a 1080-wide decor and a 900-wide dialog it moves right by
            // 90.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The counter is raised first, so the files run screen-1-privacy, screen-2-splash,
        // screen-3-main.
        File png = new File("target", "screen-" + (++count) + "-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + count + ": " + activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : ""));
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        System.out.println("   picture: " + png.getPath());
    }
}
