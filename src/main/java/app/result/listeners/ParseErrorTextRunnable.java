/*
 * Posted work that shows a parse-failure message in the result view of the AliResultActivity
 * reached through the owner's target. That target must be an ImageRecognizeTask or the cast
 * throws. Both modes set the same message.
 */
package app.result.listeners;

import app.callbacks.ActivityCallback;

public final class ParseErrorTextRunnable implements Runnable {
    public final int mode;
    public final ActivityCallback owner;

    public ParseErrorTextRunnable(ActivityCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ImageRecognizeTask) this.owner.target).activity.resultView
                        .setText("题目解析异常，请重新拍照或上传完整的题目");
                return;

            default:
                ((ImageRecognizeTask) this.owner.target).activity.resultView
                        .setText("题目解析异常，请重新拍照或上传完整的题目");
        }
    }
}
