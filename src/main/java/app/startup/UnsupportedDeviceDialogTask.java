/*
 * Runnable that tells the user, in a non-cancelable alert over the given welcome activity, that
 * this device is not supported.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

public final class UnsupportedDeviceDialogTask implements Runnable {
    public final WelcomeLogoActivity activity;
    public UnsupportedDeviceDialogTask(WelcomeLogoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // Its only button reports to DialogActionListener as action 11 along with this task, so
        // back cannot close it.
        new AlertDialog.Builder(activity)
                .setTitle("加载异常")
                .setMessage("该设备暂不支持，请更换设备后使用")
                .setPositiveButton("确定", new DialogActionListener(11, this))
                .setCancelable(false)
                .create().show();
    }
}
