/*
 * Recognises a photo's text with ML Kit's Chinese recognizer and posts progress to a main-looper
 * Handler built on HandlerCallback(3). readText and startCamera are static so TranslationActivity
 * can reuse them with its own handler and mode. The first photo is the one MainActivity left in
 * its static photoUri; later photos come from the camera (1001) or the gallery (1002) through
 * onActivityResult. Opening the camera increments MyApplication.startedCount, and each result
 * decrements it.
 */
package com.example.framework.home.result;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.example.framework.MainActivity;
import com.example.framework.R;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

import app.connection.HandlerCallback;
import app.result.listeners.GetResultClickListener;
import app.result.listeners.GetResultInsetsListener;
import app.result.listeners.RecognizeSuccessCallback;
import app.tasks.ErrorCallback;
import app.tasks.Tasks;

import common.AppData;

import java.io.File;
import java.io.IOException;

/**
 * Text extraction: recognises the text of a photo, shows and saves it; from history ("result")
 * it shows the saved text without recognising again.
 */
public class GetResultActivity extends BaseActivity {
    public Handler handler;
    public View headerView;
    public TextView resultView;
    /** The camera's output file while a capture is open. */
    public Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_get_result);
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(3, this));
        headerView = findViewById(R.id.view_header);
        resultView = findViewById(R.id.tv_result);
        // The same GetResultInsetsListener class also serves as the ErrorCallback handed to
        // readText.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new GetResultInsetsListener(this));
        findViewById(R.id.back).setOnClickListener(new GetResultClickListener(this, 0));
        findViewById(R.id.tv_photo_album).setOnClickListener(new GetResultClickListener(this, 1));
        findViewById(R.id.tv_camera).setOnClickListener(new GetResultClickListener(this, 2));
        findViewById(R.id.tv_copy).setOnClickListener(new GetResultClickListener(this, 3));

        // A result extra means a history entry, so its text is shown and nothing is recognised.
        String saved = getIntent().getStringExtra("result");
        if (saved != null) {
            resultView.setText(saved);
        } else {
            readText(this, handler, MainActivity.photoUri, 0, new GetResultInsetsListener(this));
        }
    }

    /** The camera button, once the permission is there. */
    public void recognize() {
        // This is null when no camera app resolves or the file can't be created, and then no
        // capture is open.
        photoUri = startCamera(this);
    }

    /**
     * Recognises the text of the image at uri (spinner on); the result goes to
     * RecognizeSuccessCallback(mode), a failure to onError.
     */
    public static void readText(BaseActivity activity, Handler handler, Uri uri, int mode, ErrorCallback onError) {
        handler.obtainMessage(1).sendToTarget();
        try {
            TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build())
                    .process(InputImage.fromFilePath(activity, uri))
                    .addListener(Tasks.EXECUTOR, new RecognizeSuccessCallback(activity, uri, mode))
                    .addListener(Tasks.EXECUTOR, onError);
        } catch (IOException | RuntimeException e) {
            // Errors from reading the file or building the client reach the same onError as a
            // failed recognition, so callers have one failure path.
            onError.onFailure(e);
        }
    }

    /** Opens the camera (request 1001) on a new file in the app's pictures; returns its Uri. */
    public static Uri startCamera(BaseActivity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to take the capture intent, nothing is launched and startedCount is left
        // unchanged.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        try {
            // createTempFile puts a random part between the prefix and suffix, so each capture
            // gets its own file in the external pictures directory.
            File file = File.createTempFile("JPEG_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // The camera writes through a content Uri, and the authority must match the package
            // name plus .fileprovider.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, 1001);
            MyApplication.startedCount++;
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A photo from the camera (1001) or the gallery (1002, copied into app storage) is recognised. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result, including cancels, to balance the increment made when the
        // camera or picker opened.
        MyApplication.startedCount--;
        if (resultCode == RESULT_OK) {
            // The camera code reads the file this activity created, and any other code is treated
            // as a picker result and copied into app storage. If the intent is missing, null is
            // passed on.
            Uri uri = requestCode == 1001 ? photoUri : data != null ? MainActivity.copyUriToFile(this, data.getData()) : null;
            readText(this, handler, uri, 0, new GetResultInsetsListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper.onResult runs whether or not the camera permission was granted.
        if (requestCode == 10088) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recognize();
            } else {
                Toast.makeText(this, "需要相机权限才能使用拍照功能", Toast.LENGTH_SHORT).show();
            }
            AppData.permissionHelper.onResult();
        }
    }
}
