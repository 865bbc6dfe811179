/*
 * Drives the welcome screen's loading progress on the main thread. start builds a random step
 * schedule once and posts a ticker task, and stop cancels it and pushes the final progress.
 * Progress reaches the activity by setting its progress field and sending message 0 to its
 * welcomeHandler.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;

import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

import java.util.ArrayList;
import java.util.Random;

public final class ProgressTimer {
    public final WelcomeLogoActivity activity;
    public int progress;
    public Runnable progressTask;
    public boolean running;
    public final Handler handler;
    public boolean started;
    public ArrayList counts;
    public int mode;

    public ProgressTimer(WelcomeLogoActivity activity) {
        this.activity = activity;
        progress = 0;
        running = false;
        handler = new Handler(Looper.getMainLooper());
        started = false;
        mode = 0;
    }

    public final void updateProgress(int count) {
        try {
            activity.progress = count;
            activity.welcomeHandler.obtainMessage(0).sendToTarget();
        } catch (Exception e) {
            // Any failure, such as a null handler, is rethrown unchecked, so it crashes instead of
            // being skipped.
            throw new RuntimeException(e);
        }
    }

    public final void start() {
        if (!started) {
            started = true;
            running = true;
            Random random = new Random();
            // Each slot starts at 1, so after the 75 extra steps the 25 slots add up to exactly
            // 100.
            ArrayList list = new ArrayList();
            for (int i = 0; i < 25; i++) {
                list.add(1);
            }
            // spread 75 extra steps randomly over 25 slots, each slot capped at 6
            for (int i = 0; i < 75; i++) {
                int idx = random.nextInt(25);
                int val = (int) list.get(idx);
                if (val < 6) {
                    list.set(idx, val + 1);
                } else {
                    // A full slot does not count as a step, so the loop tries again. It always
                    // ends, because 25 slots of 6 hold 150, more than the 100 needed.
                    i--;
                }
            }
            counts = list;
            progressTask = new ProgressTicker(this, 0);
        } else {
            // Later calls keep the same schedule and ticker and only set running again.
            running = true;
        }
        // Every start call posts the ticker once more.
        handler.post(progressTask);
    }

    /**
     * Pushes the current progress to the activity, then opens the main screen only when the ad
     * mode is 2.
     */
    public final void stop() {
        running = false;
        handler.removeCallbacks(progressTask);
        // Pushes the timer's own progress field, not the last count sent by updateProgress.
        activity.progress = progress;
        activity.welcomeHandler.obtainMessage(0).sendToTarget();
        if (MyApplication.advertMode == 2) {
            activity.launchMain();
        }
    }
}
