package app.api;

import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/** Calls that exist from API 30 on. */
public final class ApiCompat {
    /**
     * The public AccessibilityEvent constructor exists only from API 30, so callers must check the
     * level first.
     */
    public static AccessibilityEvent newAccessibilityEvent() {
        return new AccessibilityEvent();
    }

    /** The toast window is placed the same whether or not the system bars show. */
    public static void configureLayoutParams(WindowManager.LayoutParams params) {
        params.setFitInsetsIgnoringVisibility(true);
    }
}
