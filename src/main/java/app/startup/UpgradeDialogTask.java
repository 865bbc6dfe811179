/*
 * Runnable that shows a non-cancelable service-upgrade alert over the welcome screen taken from an
 * AdBridgeAdapter's target.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdBridgeAdapter;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

public final class UpgradeDialogTask implements Runnable {
    public final AdBridgeAdapter host;
    public UpgradeDialogTask(AdBridgeAdapter host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // The target must be a WelcomeLogoActivity or the cast throws, and the button is action 6
        // of DialogActionListener.
        new AlertDialog.Builder((WelcomeLogoActivity) host.target)
                .setTitle("软件升级中...")
                .setMessage("为了给您带来更优的使用体验，我们正在升级服务，请您稍后再试")
                .setPositiveButton("确定", new DialogActionListener(6, this))
                .setCancelable(false)
                .create().show();
    }
}
