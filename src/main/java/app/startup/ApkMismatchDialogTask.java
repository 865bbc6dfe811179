/*
 * A runnable posted to show a load-error dialog that cannot be cancelled, on the splash activity
 * held as the adapter's target. Its only button uses DialogActionListener code 4, which casts back
 * to this class to finish that activity.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdBridgeAdapter;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

/** Load-error dialog when no publish record matches this app and version; listener code 4. */
public final class ApkMismatchDialogTask implements Runnable {
    public final AdBridgeAdapter host;

    public ApkMismatchDialogTask(AdBridgeAdapter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder((WelcomeLogoActivity) host.target)
                .setTitle("加载异常--1--")
                .setMessage("加载异常请稍后再试")
                .setPositiveButton("确定", new DialogActionListener(4, this))
                .setCancelable(false)
                .create().show();
    }
}
