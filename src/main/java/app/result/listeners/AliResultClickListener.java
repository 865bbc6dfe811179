/*
 * Handles clicks on the photo-question result screen, with one listener per button chosen by the
 * mode passed to the constructor. Mode 0 closes the activity. Mode 1 launches the camera into a
 * new file and stores that file's content URI on the activity. Any other mode either clears the
 * selected stored record's summary while editing, or opens a result dialog that is built once.
 * Every branch first calls ClickGuard.suspendClicks on the clicked view, and all state it reads or
 * writes lives on the activity or in AppData.records.
 */
package app.result.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.callbacks.ActivityCallback;

import app.ads.AdEventAdapter;
import ads.AdEventHandler;
import app.ads.AdBridgeAdapter;
import app.select.TypedItem;
import app.startup.ClickGuard;
import app.startup.ResultDialog;

import com.example.framework.R;
import com.example.framework.home.result.AliResultActivity;
import com.example.framework.manage.MyApplication;

import app.sdk.SdkHolder;

import common.AppData;

import app.config.ConfigPrefs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class AliResultClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes, 1 opens the camera, and any other value runs the
     * record or dialog action.
     */
    public final int mode;
    public final AliResultActivity activity;

    public AliResultClickListener(AliResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final AliResultActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                ClickGuard.suspendClicks(view);
                activity.finish();
                return;

            case 1:
                ClickGuard.suspendClicks(view);

                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                    // The name has one-second resolution, so two captures in the same second map
                    // to the same file name.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageFileName = "JPEG_" + timeStamp + ".jpg";
                    File storageDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    File imageFile = new File(storageDir, imageFileName);
                    Uri photoUri = null;

                    try {
                        // createNewFile returns false when the file already exists, leaving
                        // photoUri null so the camera is not launched; a caught IOException has
                        // the same effect after its stack trace is printed.
                        if (imageFile.createNewFile()) {
                            // The authority is the package name plus .fileprovider, so it must
                            // match a provider declared for the app or getUriForFile throws.
                            photoUri = FileProvider.getUriForFile(
                                    activity,
                                    activity.getPackageName() + ".fileprovider",
                                    imageFile
                            );
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Overwritten on every attempt, including with null, so a URI from an earlier
                    // capture does not survive into this one.
                    activity.photoUri = photoUri;
                    if (photoUri != null) {
                        cameraIntent.putExtra("output", photoUri);
                        // The activity's result handling must match request code 1001 to pick up
                        // this capture; startedCount is incremented only when the camera is
                        // actually launched.
                        activity.startActivityForResult(cameraIntent, 1001);
                        MyApplication.startedCount++;
                    }
                }
                return;

            default:
                ClickGuard.suspendClicks(view);
                // A negative selectedIndex means no stored record belongs to this result, so
                // nothing can be saved and only a message is shown.
                if (activity.selectedIndex < 0) {
                    SdkHolder.showMessage("题目解析异常，无法保存错题，请重新拍照或上传图片哦");
                    return;
                }

                // While editing, this click ends edit mode: the icon reverts to the edit drawable,
                // the selected record's summary becomes empty, and the whole record list is
                // persisted.
                if (activity.editing) {
                    activity.editing = false;
                    activity.imageView.setImageResource(R.drawable.outline_edit_24);

                    ArrayList<TypedItem> items = AppData.records;
                    items.get(activity.selectedIndex).summary = "";

                    ConfigPrefs.saveItems(AppData.records);
                    return;
                }

                // The dialog and its four action listeners are created on the first click only;
                // later clicks reuse the same dialog instance.
                if (activity.resultDialog == null) {
                    ResultDialog dialog = new ResultDialog(activity);
                    activity.resultDialog = dialog;
                    dialog.chineseActionListener = new ActivityCallback(12, activity);
                    dialog.mathActionListener = new AdBridgeAdapter(13, activity);
                    dialog.otherActionListener = new AdEventHandler(13, activity);
                    dialog.englishActionListener = new AdEventAdapter(13, activity);
                }

                activity.resultDialog.show();
        }
    }


}
