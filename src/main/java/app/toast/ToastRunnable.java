/*
 * One class serves both steps of a CustomToast: type 0 adds the toast's view as a window and
 * schedules its removal, type 1 removes it. Both pick the window manager the same way, from the
 * holder's activity if it isn't destroyed, else from the holder's context; with neither, the show
 * does nothing while the hide still resets state.
 */
package app.toast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Toast;

import app.api.ApiCompat;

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
            // An activity holder takes precedence; a destroyed activity yields no window manager,
            // so the show is skipped.
            if (holder.activity != null) {
               Activity ac = holder.activity;
               if (!ac.isDestroyed()) {
                  wm = holder.activity.getWindowManager();
               }
            } else if (holder.context != null) {
               wm = (WindowManager) holder.context.getSystemService("window");
            }

            if (wm != null) {
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.height = WindowManager.LayoutParams.WRAP_CONTENT;
               params.width = WindowManager.LayoutParams.WRAP_CONTENT;
               params.format = PixelFormat.TRANSLUCENT;
               // Not focusable or touchable, like a system toast, so input reaches the window
               // beneath.
               params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                     | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                     | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
               params.packageName = ctl.packageName;
               params.gravity = ctl.toast.gravity;
               params.x = 0;
               params.y = 0;
               params.verticalMargin = 0.0F;
               params.horizontalMargin = 0.0F;
               params.windowAnimations = android.R.style.Animation_Toast;
               params.setTitle("Toast");
               if (Build.VERSION.SDK_INT >= 30) {
                  ApiCompat.configureLayoutParams(params);
               }

               if (ctl.systemOverlay) {
                  // The overlay window takes touches.
                  params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                  params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
               }

               try {
                  wm.addView(ctl.toast.view, params);
                  // Example: LENGTH_LONG (1) removes the view 3500 ms after adding; LENGTH_SHORT
                  // or any other value gives 2000 ms.
                  long time = ctl.toast.duration == Toast.LENGTH_LONG ? 3500 : 2000;
                  // Posted under this task as token, so an early hide can drop it.
                  ToastController.handler.postAtTime(new TaskRunner(0, this), this, SystemClock.uptimeMillis() + time);
                  // The holder gets the controller and lifecycle registration only after addView
                  // succeeded, so a failed add registers nothing.
                  ToastHolder holder2 = ctl.holder;
                  holder2.controller = ctl;
                  if (holder2.activity != null) {
                     // API 29 added per-activity registration; older versions register with the
                     // whole Application.
                     if (Build.VERSION.SDK_INT >= 29) {
                        holder2.activity.registerActivityLifecycleCallbacks(holder2);
                     } else {
                        holder2.activity.getApplication().registerActivityLifecycleCallbacks(holder2);
                     }
                  }

                  // Set last, so if addView throws, showing stays false and a later show may try
                  // again.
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
                  // Removes synchronously; a view that isn't attached throws
                  // IllegalArgumentException, which is only logged.
                  wm.removeViewImmediate(controller.toast.view);
               }
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            } finally {
               // In finally, so the holder is told to hide and showing is cleared even when
               // removal threw or no window manager was found, letting the controller show again.
               controller.holder.hide();
               controller.showing = false;
            }
         }
      }
   }
}
