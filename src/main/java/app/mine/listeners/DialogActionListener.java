/*
 * Shared positive-button handler for the startup error dialogs. It closes the dialog, finds the
 * WelcomeLogoActivity by casting the stored task to the type its code names, and finishes that
 * activity. Codes 3 to 10 each expect a different task type, and any other code is read as
 * UnsupportedDeviceDialogTask.
 */
package app.mine.listeners;

import android.content.DialogInterface;

import app.connection.RetryCallback;
import app.dispatch.FragmentHolder;
import app.startup.ApkMismatchDialogTask;
import app.startup.LoadErrorDialogTask;
import app.startup.NestedNetworkErrorDialogTask;
import app.startup.NetworkErrorDialogTask;
import app.startup.NetworkErrorTask;
import app.startup.SwitchErrorDialogTask;
import app.startup.UnsupportedDeviceDialogTask;
import app.startup.UpgradeDialogTask;
import app.startup.UpgradeFailureDialogTask;

import com.example.framework.ui.WelcomeLogoActivity;

/** "确定" of the startup error dialogs: closes the dialog and leaves the splash screen. The code names the task that showed it. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int code;
    /**
     * Must be the task type that the code names, because onClick casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public final Object task;

    public DialogActionListener(int code, Object task) {
        this.code = code;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Object activity;
        switch (code) {
            case 3:
                activity = ((NetworkErrorTask) task).host.target;
                break;
            case 4:
                activity = ((ApkMismatchDialogTask) task).host.target;
                break;
            case 5:
                activity = ((LoadErrorDialogTask) task).host.target;
                break;
            case 6:
                activity = ((UpgradeDialogTask) task).host.target;
                break;
            case 7:
                activity = ((NetworkErrorDialogTask) task).host.activity;
                break;
            case 8:
                // Codes 8 and 9 reach the activity through two hops: the task's host target is a
                // FragmentHolder, and its payload is the RetryCallback from the switch check.
                activity = ((RetryCallback) ((FragmentHolder) ((NestedNetworkErrorDialogTask) task).host.target).payload).activity;
                break;
            case 9:
                activity = ((RetryCallback) ((FragmentHolder) ((UpgradeFailureDialogTask) task).host.target).payload).activity;
                break;
            case 10:
                activity = ((SwitchErrorDialogTask) task).host.activity;
                break;
            // Every code outside 3 to 10 lands here, so a new dialog code needs its own case.
            default:
                activity = ((UnsupportedDeviceDialogTask) task).activity;
                break;
        }
        ((WelcomeLogoActivity) activity).finish();
    }
}
