/*
 * Sends the activity's base64 image data as a form post to a remote recognition endpoint, after
 * sending message 1 to the activity's handler. The response goes to an ActivityCallback in mode 13
 * that holds this task, which is how the callback reaches the activity.
 */
package app.result.listeners;

import android.net.Uri;

import app.callbacks.ActivityCallback;

import com.example.framework.home.result.AliResultActivity;

import common.ApiClient;

import okhttp3.FormBody;

public final class ImageRecognizeTask implements Runnable {
    public final AliResultActivity activity;
    public final Uri imageUri;

    public ImageRecognizeTask(AliResultActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public final void run() {
        // Skip the request while the HTTP client reports itself unavailable
        if (ApiClient.shared.hasNoClient()) {
            return;
        }

        AliResultActivity activity = this.activity;
        activity.handler.obtainMessage(1).sendToTarget();

        FormBody body = new FormBody.Builder()
                .add("image_base64", activity.imageData)
                .build();

        ApiClient.shared.post(body, "https://token.market.alicloudapi.com/qSlove",
                new ActivityCallback(13, this));
    }
}
