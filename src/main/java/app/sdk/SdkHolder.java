/*
 * Builds and shows one styled toast per message. Off the main thread, the call reposts itself
 * through ToastController's handler. It then cancels the previous toast and picks an
 * implementation by whether an activity is in front and by the notification state. Finally it
 * styles a TextView and shows it, recording the toast in current so the next call can replace it.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import app.toast.ActivityLifecycleTracker;
import app.toast.CompatToast;
import app.toast.CustomToast;
import app.toast.NotificationHookToast;
import app.toast.ToastController;
import app.toastapi.ToastApi;

/** Short messages for the user, from any thread: on the current screen, or as a system toast when none is in front. */
public final class SdkHolder {
    /**
     * Must be set before a message is shown with no activity in front, because it then supplies
     * the context and the notification check.
     */
    public static Application app;
    /** The toast shown last; a new message replaces it. */
    public static ToastApi current;

    public static void showMessage(String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ToastController.handler.post(() -> showMessage(text));
            return;
        }
        if (current != null) {
            current.cancel();
        }
        Activity activity = (Activity) ActivityLifecycleTracker.getInstance().payload;
        ToastApi toast;
        if (activity != null) {
            toast = new CustomToast(activity);
        } else if (Build.VERSION.SDK_INT < 29 && !NotificationManagerCompat.from(app).areNotificationsEnabled()) {
            toast = new NotificationHookToast(app);
        } else {
            toast = new CompatToast(app);
        }
        TextView view = new TextView(activity != null ? activity : app);
        view.setId(android.R.id.message);
        float density = view.getResources().getDisplayMetrics().density;
        // Padding is 16 dp sideways and 10 dp vertically, converted to pixels: at density 2.0 that
        // is 32 and 20 px, truncated by the int cast.
        view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        view.setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC222222);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        toast.setView(view);
        toast.setText(text);
        // More than 20 characters gets the long duration: a 21-character message shows long and a
        // 20-character one shows short.
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        current = toast;
        toast.show();
    }
}
