package app.toast;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;

import app.api.ApiCompat;

/**
 * Type 0 adds the toast view to a window and type 1 removes it; both take the WindowManager from
 * the holder's activity, or from its context when there is no activity.
 */
public final class ToastRunnable implements Runnable {

   public final int type;

   public final ToastController controller;

   public ToastRunnable(ToastController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   public final void run() {
      switch(this.type) {
         case 0: {
            ToastController ctl = this.controller;
            ToastHolder holder = ctl.holder;
            WindowManager wm = null;
            if (holder.activity != null) {
               Activity ac = holder.activity;
               // A destroyed activity yields no window manager, so nothing is shown.
               if (!ac.isDestroyed()) {
                  wm = (WindowManager) holder.activity.getWindowManager();
               }
            } else if (holder.context != null) {
               wm = (WindowManager) holder.context.getSystemService("window");
            }

            if (wm != null) {
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               // -2 is WRAP_CONTENT and -3 is PixelFormat.TRANSLUCENT; flags 152 = NOT_FOCUSABLE 8
               // + NOT_TOUCHABLE 16 + KEEP_SCREEN_ON 128.
               params.height = -2;
               params.width = -2;
               params.format = -3;
               params.flags = 152;
               params.packageName = ctl.packageName;
               params.gravity = ctl.toast.gravity;
               params.x = 0;
               params.y = 0;
               params.verticalMargin = 0.0F;
               params.horizontalMargin = 0.0F;
               params.windowAnimations = 16973828;
               params.setTitle("Toast");
               if (Build.VERSION.SDK_INT >= 30) {
                  ApiCompat.configureLayoutParams(params);
               }

               if (ctl.systemOverlay) {
                  // 2038 is TYPE_APPLICATION_OVERLAY; AND with -17 (~16) clears NOT_TOUCHABLE,
                  // leaving flags 136.
                  params.type = 2038;
                  params.flags &= -17;
               }

               try {
                  wm.addView(ctl.toast.view, params);
                  // Duration 1 shows for 3500 ms; any other value shows for 2000 ms.
                  long time = (long) (ctl.toast.duration == 1 ? 3500 : 2000);
                  // Posted under this task as token, so an early hide can drop it.
                  ToastController.handler.postAtTime(new TaskRunner(0, this), this, SystemClock.uptimeMillis() + time);
                  ToastHolder holder2 = ctl.holder;
                  holder2.controller = ctl;
                  // From API 29 callbacks register on the activity itself; older versions only
                  // allow application-level registration.
                  if (holder2.activity != null) {
                     if (Build.VERSION.SDK_INT >= 29) {
                        holder2.activity.registerActivityLifecycleCallbacks(holder2);
                     } else {
                        holder2.activity.getApplication().registerActivityLifecycleCallbacks(holder2);
                     }
                  }

                  // showing is set only after addView succeeds, so a failed add leaves it false
                  // and show can retry.
                  ctl.showing = true;
                  ToastController.sendAccessibilityEvent(ctl, ctl.toast.view);
               } catch (IllegalStateException bad) {
                  bad.printStackTrace();
               } catch (WindowManager.BadTokenException e) {
                  e.printStackTrace();
               }
            }
            break;
         }
         case 1: {
            ToastController controller = this.controller;
            try {
               ToastHolder holder = controller.holder;
               WindowManager wm = null;
               if (holder.activity != null) {
                  Activity ac = holder.activity;
                  if (!ac.isDestroyed()) {
                     wm = holder.activity.getWindowManager();
                  }
               } else if (holder.context != null) {
                  wm = (WindowManager) holder.context.getSystemService("window");
               }

               if (wm != null) {
                  wm.removeViewImmediate(controller.toast.view);
               }
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            } finally {
               controller.holder.hide();
               controller.showing = false;
            }
         }
      }
   }
}
