/*
 * Implements the toast API without the system Toast, drawing its own view through a
 * ToastController. The Application constructor (mode 1) marks the controller as a touchable system
 * overlay and gives its holder the context; the Activity constructor (mode 0) gives the holder the
 * activity, whose window manager is then used. show and cancel hand off to the controller's show
 * task and hide, and the show task reads this object's view, gravity and duration when it runs, so
 * setView and setDuration take effect at the next show.
 */
package app.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.toastapi.ToastApi;

import com.example.framework.manage.MyApplication;

public final class CustomToast implements ToastApi {

    public int gravity;

    public View view;

    public final ToastController controller;

    public int duration;

    public final int mode;

    public TextView textView;

    public CustomToast(MyApplication app) {
        this.mode = 1;
        ToastController tc = new ToastController(app, this);
        tc.systemOverlay = true;
        ToastHolder toastHolder = new ToastHolder();
        toastHolder.context = app;
        tc.holder = toastHolder;
        this.controller = tc;
    }
    public CustomToast(Activity activity) {
        this.mode = 0;
        ToastController tc = new ToastController(activity, this);
        tc.systemOverlay = false;
        ToastHolder toastHolder = new ToastHolder();
        toastHolder.activity = activity;
        tc.holder = toastHolder;
        this.controller = tc;
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 1:
                controller.hide();
                break;
            case 0:
                controller.hide();
                break;
        }
    }

    @Override
    public final void setDuration(int duration) {
        // Only Toast.LENGTH_LONG changes the result: the show task uses 3500 ms for it and 2000 ms
        // for any other value.
        this.duration = duration;
    }

    @Override
    public final void setGravity(int gravity, int xOffset, int yOffset) {
        // The stored gravity is Gravity.CENTER whatever the arguments; the show task copies it
        // into the window layout.
        this.gravity = Gravity.CENTER;
    }

    @Override
    public final void setMargin(float horizontalMargin, float verticalMargin) {
        // Following method has a no-op.
    }

    @Override
    public final void setText(CharSequence s) {
        // Nothing to update without a text view.
        if (textView == null) {
            return;
        }
        textView.setText(s);
    }

    @Override
    public final void setView(View view) {
        this.view = view;
        this.textView = view == null ? null : ToastApi.findTextView(view);
    }

    @Override
    public final void show() {
        switch (mode){
            case 1:
                // The showing flag blocks a second add while visible. Off the main thread any
                // queued copy is removed before posting, so repeated calls leave a single pending
                // show.
                if (!this.controller.showing){
                    boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    ToastRunnable showTask = this.controller.showTask;
                    if (onMainThread) {
                        showTask.run();
                    } else {
                        Handler handler = ToastController.handler;
                        handler.removeCallbacks(showTask);
                        handler.post(showTask);
                    }
                }
                break;
            case 0:
                if (!this.controller.showing){
                    boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    ToastRunnable showTask = this.controller.showTask;
                    if (onMainThread) {
                        showTask.run();
                    } else {
                        Handler handler = ToastController.handler;
                        handler.removeCallbacks(showTask);
                        handler.post(showTask);
                    }
                }
                break;
        }
    }

}
