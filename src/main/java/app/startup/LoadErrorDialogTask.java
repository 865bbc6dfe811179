/*
 * Runnable that shows a non-cancelable load-error alert over the AdBridgeAdapter's target, which
 * must be a WelcomeLogoActivity or the cast throws.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdBridgeAdapter;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

public final class LoadErrorDialogTask implements Runnable {
    public final AdBridgeAdapter host;
    public LoadErrorDialogTask(AdBridgeAdapter host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // The back key cannot close it, so the only way out is the button, which goes to
        // DialogActionListener as action 5 along with this task.
        new AlertDialog.Builder((WelcomeLogoActivity) host.target)
                .setTitle("加载异常--2--")
                .setMessage("加载异常请稍后再试")
                .setPositiveButton("确定", new DialogActionListener(5, this))
                .setCancelable(false)
                .create().show();
    }
}
