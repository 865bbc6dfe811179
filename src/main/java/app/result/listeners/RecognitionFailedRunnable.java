/*
 * Posted when text recognition fails. It sends message 0 to the screen's handler to close the
 * spinner, then shows a fixed toast for that screen through SdkHolder.
 */
package app.result.listeners;

import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;

import app.sdk.SdkHolder;

/**
 * Recognition failed: kind 5 on the text-extraction screen, 6 on the translation screen. Closes
 * the spinner and shows that screen's error.
 */
public final class RecognitionFailedRunnable implements Runnable {
    public final int kind;
    public final Object activity;
    /**
     * Kept with the runnable but not shown to the user; each screen's message text is fixed.
     */
    public final Exception error;

    public RecognitionFailedRunnable(int kind, Object activity, Exception error) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((GetResultActivity) activity).handler.obtainMessage(0).sendToTarget();
                SdkHolder.showMessage("图片信息错误，无法识别文字，请重新拍照或上传");
                return;
            // Any kind other than 5, not only 6, is treated as the translation screen and cast to
            // TranslationActivity.
            default:
                ((TranslationActivity) activity).handler.obtainMessage(0).sendToTarget();
                SdkHolder.showMessage("图片信息错误，无法为您翻译，请重新拍照或上传");
        }
    }
}
