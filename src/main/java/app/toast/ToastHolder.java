/*
 * Ties a toast to the activity it is shown on: registered as lifecycle callbacks, it asks the
 * controller to hide the toast when that same activity pauses, and hide removes the registration.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Where a toast is shown (an activity, or the app context) and, for an activity, hides it when that activity pauses. */
public final class ToastHolder implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Context context;
    public ToastController controller;
    public WeakReference<Object> reference;

    /** Stops following the activity's lifecycle. */
    public final void hide() {
        // With no activity there is nothing to unregister.
        if (activity == null) {
            return;
        }
        // Callback registration on the activity itself exists only from API 29, so older versions
        // remove it from the Application instead.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        // This is an identity check, so pauses of other activities are ignored.
        if (a == activity && controller != null) {
            controller.hide();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
