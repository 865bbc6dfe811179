/*
 * Recognises a photo's text through GetResultActivity.readText in mode 1 and translates it between
 * the languages chosen on two spinners, with progress posted to a main-looper Handler on
 * HandlerCallback(4). The camera and gallery flows mirror GetResultActivity, including the
 * startedCount increment on opening and the decrement on every result. saveTranslation numbers
 * each new record one above the first record's typeId.
 */
package com.example.framework.home.result;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.example.framework.MainActivity;
import com.example.framework.R;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.BaseActivity;

import app.connection.HandlerCallback;
import app.result.listeners.LanguageSelectListener;
import app.result.listeners.TranslationClickListener;
import app.result.listeners.TranslationInsetsListener;
import app.select.TypedItem;

import common.AppData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo translation: recognises the photo's text (saved as a record) and translates it between
 * the two chosen languages; from history ("result") the saved text is ready to translate.
 */
public class TranslationActivity extends BaseActivity {
    public Handler handler;
    public View headerView;
    public TextView sourceView;
    public TextView resultView;
    /** The translate button; reads 重新翻译 after a translation. */
    public TextView retryView;
    /** Language codes, in the order of the spinners' labels. */
    public String[] languages;
    public String sourceLang;
    public String targetLang;
    public String recognizedText = "";
    /** The camera's output file while a capture is open. */
    public Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_translation);
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(4, this));
        headerView = findViewById(R.id.view_header);
        sourceView = findViewById(R.id.tv_source);
        resultView = findViewById(R.id.tv_result);
        retryView = findViewById(R.id.tv_translate);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new TranslationInsetsListener(this));
        findViewById(R.id.back).setOnClickListener(new TranslationClickListener(this, 0));
        findViewById(R.id.tv_photo_album).setOnClickListener(new TranslationClickListener(this, 1));
        findViewById(R.id.tv_camera).setOnClickListener(new TranslationClickListener(this, 2));
        retryView.setOnClickListener(new TranslationClickListener(this, 3));

        languages = getResources().getStringArray(R.array.language_codes);
        // The defaults take the first two codes, matching the positions 0 and 1 that setUpSpinner
        // selects, so the array needs at least two entries.
        sourceLang = languages[0];
        targetLang = languages[1];
        setUpSpinner(R.id.sp_source, 0);
        setUpSpinner(R.id.sp_target, 1);

        String saved = getIntent().getStringExtra("result");
        if (saved != null) {
            // From history, the saved text goes straight into recognizedText, so a translation can
            // start without recognition.
            recognizedText = saved;
            sourceView.setText(saved);
        } else {
            GetResultActivity.readText(this, handler, MainActivity.photoUri, 1, new TranslationInsetsListener(this));
        }
    }

    /** mode 0 is the source spinner (starts on languages[0]), 1 the target (languages[1]). */
    private void setUpSpinner(int id, int mode) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.language_labels, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The source spinner starts on label 0 and the target on label 1, which match languages[0]
        // and languages[1] only while both arrays share one order.
        spinner.setSelection(mode);
        // The listener gets the same mode, so it knows which of the two spinners it serves.
        spinner.setOnItemSelectedListener(new LanguageSelectListener(this, mode));
    }

    public void pickImage() {
        // The count is raised before launching and balanced by the decrement in onActivityResult.
        MyApplication.startedCount++;
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        // The picker's answer returns under request code 1002.
        startActivityForResult(Intent.createChooser(pickIntent, "选择图片"), 1002);
    }

    public void takePhoto() {
        photoUri = GetResultActivity.startCamera(this);
    }

    /** Saves recognised text as a 拍照翻译 record; the translation itself is not kept. */
    public static void saveTranslation(String text, Uri uri) {
        // The first record's typeId plus one becomes the new id, so a first record of 7 gives 8,
        // and an empty list gives 1.
        int typeId = AppData.records.isEmpty() ? 1 : AppData.records.get(0).typeId + 1;
        TypedItem item = new TypedItem(typeId, "拍照翻译",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), text);
        // The photo's Uri is stored as a string in subtitle, which AliResultActivity parses back.
        // It is null when there is no Uri.
        item.subtitle = uri != null ? uri.toString() : null;
        AppData.add(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplication.startedCount--;
        if (resultCode == RESULT_OK) {
            Uri uri = requestCode == 1001 ? photoUri : data != null ? MainActivity.copyUriToFile(this, data.getData()) : null;
            // a new photo: the last translation goes, and the button reads 翻译 again
            resultView.setText("");
            retryView.setText("翻译");
            // Mode 1 routes the recognised text to the translation path instead of
            // GetResultActivity's mode 0.
            GetResultActivity.readText(this, handler, uri, 1, new TranslationInsetsListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant opens the camera at once and a refusal shows a toast. In both cases
        // permissionHelper.onResult runs.
        if (requestCode == 10088) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "需要相机权限才能使用拍照功能", Toast.LENGTH_SHORT).show();
            }
            AppData.permissionHelper.onResult();
        }
    }
}
