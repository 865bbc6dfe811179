/*
 * Runnable that shows a non-cancelable service-upgrade alert over the RetryCallback's activity,
 * then reports a launch failure.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.connection.RetryCallback;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

public final class SwitchErrorDialogTask implements Runnable {
    public final RetryCallback host;
    public SwitchErrorDialogTask(RetryCallback host) {
        this.host = host;
    }
    @Override
    public final void run() {
        WelcomeLogoActivity activity = (WelcomeLogoActivity) host.activity;
        // The confirm button is action 10 of DialogActionListener.
        new AlertDialog.Builder(activity)
                .setTitle("软件升级中......")
                .setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试")
                .setPositiveButton("确定", new DialogActionListener(10, this))
                .setCancelable(false)
                .create().show();
        // This runs as soon as show returns, not when the button is tapped, and sends a fixed
        // label saying the switch interface did not start.
        WelcomeLogoActivity.reportLaunchFailure("开关接口未启动");
    }
}
