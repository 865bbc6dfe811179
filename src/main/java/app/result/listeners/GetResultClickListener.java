/*
 * Dispatches clicks on the text-extraction screen by a per-instance mode. Mode 0 closes the
 * activity, and mode 1 opens the system image picker with request code 1002. Mode 2 starts
 * recognition only when AppData.checkCameraPermission allows it. Any other mode copies the result
 * text to the clipboard and shows a confirmation. Each branch starts with ClickGuard.suspendClicks
 * on the clicked view.
 */
package app.result.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.framework.home.result.GetResultActivity;
import com.example.framework.manage.MyApplication;

import app.startup.ClickGuard;

import common.AppData;
import common.AdBannerHelper;

import app.sdk.SdkHolder;

public final class GetResultClickListener implements View.OnClickListener {
    public final int mode;
    public final GetResultActivity activity;

    public GetResultClickListener(GetResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final GetResultActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                ClickGuard.suspendClicks(view);
                activity.finish();
                return;
            case 1:
                ClickGuard.suspendClicks(view);
                // Counted before the chooser opens, whatever the user then picks or cancels.
                MyApplication.startedCount++;
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                // The chooser lets the user pick which gallery app to use; the chosen image comes
                // back to the activity under request code 1002.
                activity.startActivityForResult(Intent.createChooser(pickIntent, "选择图片"), 1002);
                return;
            case 2:
                ClickGuard.suspendClicks(view);
                // When the check returns false, recognize is not called and the click does nothing
                // further here.
                if (AppData.checkCameraPermission(activity, activity)) {
                    activity.recognize();
                }
                return;
            default:
                ClickGuard.suspendClicks(view);
                // Copies whatever the result view currently shows, which may be an empty string.
                String text = activity.resultView.getText().toString();
                ClipboardManager clipboardManager =
                        (ClipboardManager) activity.getSystemService("clipboard");
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                // The full-screen ad is shown only when advertMode is 0; the copy itself happens
                // either way.
                if (MyApplication.advertMode == 0) {
                    AdBannerHelper.showFullScreenAd(activity);
                }
                SdkHolder.showMessage("已复制到剪贴板");
        }
    }
}
