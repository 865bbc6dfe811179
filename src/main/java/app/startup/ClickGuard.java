/*
 * Stops repeat taps by turning a view's clicks off, then posting a restore task to the main looper
 * for two seconds later.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ClickGuard {
    public static final int defaultMode = 0;

    public static void suspendClicks(View view) {
        view.setClickable(false);
        new Handler(Looper.getMainLooper())
                .postDelayed(new ClickableRestoreTask(view, defaultMode), 2000L);
    }
}
