/*
 * Runnable that shows a non-cancelable network-error alert over the RetryCallback's activity,
 * asking the user to check the network and reopen the app.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import app.connection.RetryCallback;
import app.mine.listeners.DialogActionListener;
import com.example.framework.ui.WelcomeLogoActivity;

public final class NetworkErrorDialogTask implements Runnable {
    public final RetryCallback host;
    public NetworkErrorDialogTask(RetryCallback host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // The confirm button goes to DialogActionListener as action 7 along with this task, and a
        // non-WelcomeLogoActivity makes the cast throw.
        new AlertDialog.Builder((WelcomeLogoActivity) host.activity)
                .setTitle("网络异常")
                .setMessage("为了正常使用应用功能，请您检查网络后重新打开软件。")
                .setPositiveButton("确定", new DialogActionListener(7, this))
                .setCancelable(false)
                .create().show();
    }
}
