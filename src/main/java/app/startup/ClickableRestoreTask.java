/*
 * Runnable that turns a view's clicks back on when it runs; ClickGuard posts it after its delay.
 */
package app.startup;

import android.view.View;

public final class ClickableRestoreTask implements Runnable {
    public final int mode;
    public final View view;
    public ClickableRestoreTask(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void run() {
        // Both branches do the same thing, so every mode value leaves the view clickable again.
        switch (mode) {
            case 0:
                view.setClickable(true);
                return;
            default:
                view.setClickable(true);
                return;
        }
    }
}
