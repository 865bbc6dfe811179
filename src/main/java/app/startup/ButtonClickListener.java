/*
 * Handles one button of the photo-source sheet. The sheet is dismissed first, then its owner
 * activity, cast to MainActivity, opens the camera or an image chooser; cancel only dismisses.
 */
package app.startup;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.framework.MainActivity;
import com.example.framework.manage.MyApplication;

/** Buttons of the camera/album sheet (LoadingDialog type 1): 0 camera, 1 album, 2 cancel. */
public final class ButtonClickListener implements View.OnClickListener {
    public final LoadingDialog dialog;
    public final int kind;

    public ButtonClickListener(LoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The owner activity must be a MainActivity set before the click; a null owner fails when
        // the camera or album path uses it.
        MainActivity activity = (MainActivity) dialog.getOwnerActivity();
        switch (kind) {
            case 0:
                activity.launchCamera();
                break;
            case 1:
                MyApplication.startedCount++;
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                // The chooser starts for a result with request code 1002, so the picked image
                // returns to the activity under that code.
                activity.startActivityForResult(Intent.createChooser(pickIntent, "选择图片"), 1002);
                break;
            default:
                break;
        }
    }
}
