/*
 * Runnable that shows the non-cancelable service-upgrade alert, then reports a launch failure. It
 * reaches the welcome activity through the host's FragmentHolder target and that holder's
 * RetryCallback payload.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import ads.AdEventHandler;
import app.connection.RetryCallback;
import app.mine.listeners.DialogActionListener;
import app.dispatch.FragmentHolder;
import com.example.framework.ui.WelcomeLogoActivity;

public final class UpgradeFailureDialogTask implements Runnable {
    public final AdEventHandler host;
    public UpgradeFailureDialogTask(AdEventHandler host) {
        this.host = host;
    }
    @Override
    public final void run() {
        FragmentHolder holder = (FragmentHolder) host.target;
        // Each cast must hold or it throws, and the button is action 9 of DialogActionListener.
        new AlertDialog.Builder((WelcomeLogoActivity) ((RetryCallback) holder.payload).activity)
                .setTitle("软件升级中......")
                .setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试")
                .setPositiveButton("确定", new DialogActionListener(9, this))
                .setCancelable(false)
                .create().show();
        // This is sent as soon as show returns, with its own fixed label, distinct from the one
        // SwitchErrorDialogTask reports.
        WelcomeLogoActivity.reportLaunchFailure("双点接口未启动");
    }
}
