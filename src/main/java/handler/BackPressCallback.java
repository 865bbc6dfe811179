package handler;

import androidx.activity.OnBackPressedCallback;

import com.example.framework.MainActivity;

/** Back on tab 2 or 3 returns to tab 1; back on tab 1 leaves. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        // Enabled from the start, so this callback always takes the back press.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (activity.currentTab != 0) {
            activity.selectTab(0, true);
        } else {
            // Only tab 0 lets back leave the screen.
            activity.finish();
        }
    }
}
