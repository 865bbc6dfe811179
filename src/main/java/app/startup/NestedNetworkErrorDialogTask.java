/*
 * Runnable that shows the network-error alert. It reaches the welcome activity through its host's
 * target, a FragmentHolder whose payload is a RetryCallback.
 */
package app.startup;

import androidx.appcompat.app.AlertDialog;

import ads.AdEventHandler;
import app.connection.RetryCallback;
import app.mine.listeners.DialogActionListener;
import app.dispatch.FragmentHolder;
import com.example.framework.ui.WelcomeLogoActivity;

public final class NestedNetworkErrorDialogTask implements Runnable {
    public final AdEventHandler host;
    public NestedNetworkErrorDialogTask(AdEventHandler host) {
        this.host = host;
    }
    @Override
    public final void run() {
        // Each cast in the chain must hold or it throws. The back key cannot close the dialog, so
        // the only way out is action 8 of DialogActionListener.
        new AlertDialog.Builder((WelcomeLogoActivity)
                ((RetryCallback) ((FragmentHolder) host.target).payload).activity)
                .setTitle("网络异常")
                .setMessage("为了正常使用应用功能，请您检查网络后重新打开软件。")
                .setPositiveButton("确定", new DialogActionListener(8, this))
                .setCancelable(false)
                .create().show();
    }
}
