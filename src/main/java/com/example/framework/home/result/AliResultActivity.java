package com.example.framework.home.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framework.MainActivity;
import com.example.framework.R;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;

import app.config.ConfigPrefs;
import app.connection.HandlerCallback;
import app.result.listeners.AliResultClickListener;
import app.result.listeners.ImageRecognizeTask;
import app.select.TypedItem;
import app.startup.ResultDialog;

import common.AppData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo search and homework correction: sends the photo to the solve API and shows the answer,
 * or shows a saved record ("ChooseId") without a new request. The edit icon files the record in
 * the wrong-question book.
 */
public class AliResultActivity extends BaseActivity {
    public Handler handler;
    /** The photo as a base64 data URI, sent to the solve API. */
    public String imageData;
    public Uri photoUri;
    /** Index of the shown record in AppData.records; -1 while there is none. */
    public int selectedIndex = -1;
    /** True while the shown record is in the wrong-question book. */
    public boolean editing;
    public ImageView imageView;
    public ImageView photoView;
    public ResultDialog resultDialog;
    public TextView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_result);
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(2, this));
        imageView = findViewById(R.id.iv_save);
        photoView = findViewById(R.id.iv_photo);
        resultView = findViewById(R.id.tv_answer);
        findViewById(R.id.back).setOnClickListener(new AliResultClickListener(this, 0));
        findViewById(R.id.tv_retake).setOnClickListener(new AliResultClickListener(this, 1));
        imageView.setOnClickListener(new AliResultClickListener(this, 2));

        if (!getIntent().hasExtra("ChooseId")) {
            photoUri = MainActivity.photoUri;
            imageData = MainActivity.imageData;
            showPhoto(photoUri);
            new Thread(new ImageRecognizeTask(this, photoUri)).start();
            return;
        }
        int id = getIntent().getIntExtra("ChooseId", 0);
        for (int i = 0; i < AppData.records.size(); i++) {
            TypedItem item = AppData.records.get(i);
            if (item.typeId == id) {
                selectedIndex = i;
                resultView.setText(item.url);
                showPhoto(item.subtitle != null ? Uri.parse(item.subtitle) : null);
                editing = !item.summary.isEmpty();
                if (editing) {
                    imageView.setImageResource(R.drawable.baseline_edit_24);
                }
            }
        }
    }

    /** Shows the photo at uri, scaled down to about 1024 px like MainActivity does; null when it can't be read. */
    public final Bitmap showPhoto(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = (int) Math.ceil(Math.max(options.outWidth, options.outHeight) / 1024.0);
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            // no photo to show
        }
        photoView.setImageBitmap(bitmap);
        return bitmap;
    }

    /** The subject dialog's buttons: files the shown record under subject. */
    public final void fileUnder(String subject) {
        AppData.records.get(selectedIndex).summary = subject;
        ConfigPrefs.saveItems(AppData.records);
        editing = true;
        imageView.setImageResource(R.drawable.baseline_edit_24);
        resultDialog.dismiss();
    }

    /** The retaken photo (request 1001) is a new question: encoded like MainActivity does and sent again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplication.startedCount--;
        if (requestCode != 1001 || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = showPhoto(photoUri);
        if (bitmap == null) {
            MainActivity.showRecognitionError();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        imageData = "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        selectedIndex = -1;
        editing = false;
        imageView.setImageResource(R.drawable.outline_edit_24);
        new Thread(new ImageRecognizeTask(this, photoUri)).start();
    }
}
