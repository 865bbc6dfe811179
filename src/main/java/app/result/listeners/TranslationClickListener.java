/*
 * Dispatches the translation screen's buttons by mode. Mode 0 closes the activity and mode 1 calls
 * pickImage. Mode 2 calls takePhoto only after AppData.checkCameraPermission allows it. Any other
 * mode starts a translation. Each branch first calls ClickGuard.suspendClicks on the clicked view.
 */
package app.result.listeners;

import android.view.View;

import com.example.framework.home.result.TranslationActivity;

import app.startup.ClickGuard;

import common.AppData;
import common.ApiClient;

import app.sdk.SdkHolder;

public final class TranslationClickListener implements View.OnClickListener {
    public final int mode;
    public final TranslationActivity activity;

    public TranslationClickListener(TranslationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TranslationActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                ClickGuard.suspendClicks(view);
                activity.finish();
                return;

            case 1:
                ClickGuard.suspendClicks(view);
                activity.pickImage();
                return;

            case 2:
                ClickGuard.suspendClicks(view);
                if (AppData.checkCameraPermission(activity, activity)) {
                    activity.takePhoto();
                }
                return;

            default:
                ClickGuard.suspendClicks(view);

                // Translation needs recognized text; without it only a prompt is shown and no
                // request is made.
                if (activity.recognizedText.isEmpty()) {
                    SdkHolder.showMessage("请先识别文字");
                    return;
                }

                if (activity.recognizedText.isEmpty()) {
                    SdkHolder.showMessage("未识别到文字，请重新拍照后再翻译");
                    return;
                }

                // Client availability is checked on the UI thread before any thread starts, so an
                // unavailable client ends with a message and no thread.
                if (ApiClient.shared.hasNoClient()) {
                    SdkHolder.showMessage("翻译功能异常，如需使用可尝试重新启动APP");
                    return;
                }

                // Each accepted click starts its own thread for the request, and the task reports
                // progress back through the activity's handler.
                new Thread(new TranslateRequestTask(activity)).start();
        }
    }


}
