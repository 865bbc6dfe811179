/*
 * Posted work that ends a translation request on the screen reached through the owner's target,
 * which must be a TranslateRequestTask. Mode 0 treats text as the translation: it shows the text
 * with a completion message and relabels the retry view. Any other mode treats text as an error
 * description and only shows a failure message. Both modes send message 0, pairing with the
 * message 1 sent by the request task.
 */
package app.result.listeners;

import com.example.framework.home.result.TranslationActivity;

import app.ads.AdBridgeAdapter;

import app.sdk.SdkHolder;

public final class TranslateResultRunnable implements Runnable {
    public final int mode;
    public final AdBridgeAdapter owner;
    public final String text;

    public TranslateResultRunnable(AdBridgeAdapter owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                TranslationActivity activity = ((TranslateRequestTask) this.owner.target).activity;
                activity.resultView.setText(text);
                SdkHolder.showMessage("翻译完成");
                activity.retryView.setText("重新翻译");
                activity.handler.obtainMessage(0).sendToTarget();
                return;

            default:
                SdkHolder.showMessage("翻译失败: " + this.text);
                ((TranslateRequestTask) this.owner.target).activity.handler.obtainMessage(0).sendToTarget();
        }
    }


}
