/*
 * Owns the show and hide runnables for one CustomToast and the showing flag they update. All
 * window work runs on one main-thread handler shared by every controller, so calls from other
 * threads are posted there and calls already on it run at once.
 */
package app.toast;

import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import app.api.ApiCompat;

public final class ToastController {

   public static final Handler handler = new Handler(Looper.getMainLooper());

   public boolean showing;

   public final ToastRunnable showTask;

   public final ToastRunnable hideTask;

   public final String packageName;

   public boolean systemOverlay;

   public final CustomToast toast;

   public ToastHolder holder;

   public ToastController(ContextWrapper wrapper, CustomToast toast) {
      this.showTask = new ToastRunnable(this, 0);
      this.hideTask = new ToastRunnable(this, 1);
      this.toast = toast;
      // Copied into each window's layout params by the show task.
      this.packageName = wrapper.getPackageName();
   }

   /**
    * Announces the toast to accessibility services as a notification-state-changed event carrying
    * Toast's class name and the view's own populated content. On API 30 and up the event comes
    * from ApiCompat, earlier from AccessibilityEvent.obtain. Nothing is sent when accessibility is
    * off.
    */
   public static void sendAccessibilityEvent(ToastController ctl, View view) {
      AccessibilityManager accessibilityManager = (AccessibilityManager)view.getContext().getSystemService("accessibility");
      if (accessibilityManager.isEnabled()) {
         AccessibilityEvent event;
         if (Build.VERSION.SDK_INT >= 30) {
            event = ApiCompat.newAccessibilityEvent();
            event.setEventType(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
         } else {
            event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
         }

         event.setClassName(Toast.class.getName());
         event.setPackageName(view.getContext().getPackageName());
         view.dispatchPopulateAccessibilityEvent(event);
         accessibilityManager.sendAccessibilityEvent(event);
      }
   }

   /**
    * Does nothing unless a show has completed, so a hide before the show task ran leaves that
    * pending show in the queue.
    */
   public final void hide() {
      if (this.showing) {
         // A pending show is dropped, so it cannot reappear after this hide, and so is the pending
         // auto-hide, so it cannot cut a later show short.
         handler.removeCallbacks(this.showTask);
         handler.removeCallbacksAndMessages(this.showTask);
         boolean isCurrentLooper = Looper.myLooper() == Looper.getMainLooper();
         ToastRunnable task = this.hideTask;
         if (isCurrentLooper) {
            task.run();
         } else {
            handler.removeCallbacks(task);
            handler.post(task);
         }

      }
   }
}
