/*
 * A runnable that shows a network-error dialog that cannot be cancelled, on the splash activity
 * taken from its adapter's target. The only exit is 确定, whose code-3 listener casts back here and
 * finishes that activity.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdBridgeAdapter;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

/** Network-error dialog when the mode request fails; listener code 3. */
public final class NetworkErrorTask implements Runnable {
    public final AdBridgeAdapter host;

    public NetworkErrorTask(AdBridgeAdapter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder((WelcomeLogoActivity) host.target)
                .setTitle("网络异常")
                .setMessage("为了正常使用应用功能，请您检查网络后重新打开软件。")
                .setPositiveButton("确定", new DialogActionListener(3, this))
                .setCancelable(false)
                .create().show();
    }
}
