/*
 * Sends a translation request. It first sends message 1 to the activity's handler, then posts
 * sourceLang, recognizedText and targetLang as a form to a remote translation endpoint. The
 * response goes to an AdBridgeAdapter in mode 14 that holds this task. The fields are read when
 * run executes, so language changes made before then are included.
 */
package app.result.listeners;

import com.example.framework.home.result.TranslationActivity;

import app.ads.AdBridgeAdapter;

import common.ApiClient;

import okhttp3.FormBody;

public final class TranslateRequestTask implements Runnable {
    public final TranslationActivity activity;

    public TranslateRequestTask(TranslationActivity translateActivity) {
        this.activity = translateActivity;
    }

    public final void run() {
        TranslationActivity activity = this.activity;
        activity.handler.obtainMessage(1).sendToTarget();

        FormBody requestBody = new FormBody.Builder()
                .add("source", activity.sourceLang)
                .add("text", activity.recognizedText)
                .add("target", activity.targetLang)
                .build();

        ApiClient.shared.post(
                requestBody,
                "https://trl.market.alicloudapi.com/translate/exec",
                new AdBridgeAdapter(14, this)
        );
    }
}
