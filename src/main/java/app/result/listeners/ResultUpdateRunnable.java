/*
 * Applies a recognition result on the UI thread. For the text-extraction screen (mode 0) it shows
 * the text and, if the text is not empty, saves it as a new record whose subtitle is the image
 * URI. For the translation screen (any other mode) it stores and shows the text and, if the text
 * is not empty, saves it through TranslationActivity.saveTranslation. In both modes the activity's
 * handler receives message 0 afterwards, including after a caught exception.
 */
package app.result.listeners;

import android.net.Uri;
import android.os.Handler;
import android.widget.TextView;

import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.example.framework.ui.BaseActivity;

import app.select.TypedItem;

import common.AppData;

import app.sdk.SdkHolder;

import app.text.RecognitionResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ResultUpdateRunnable implements Runnable {
    public final int mode;
    public final BaseActivity activity;
    public final RecognitionResult result;
    public final Uri uri;

    public ResultUpdateRunnable(BaseActivity activity, RecognitionResult result, Uri uri, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
        this.uri = uri;
    }

    @Override
    public final void run() {
        RecognitionResult result = this.result;

        switch (this.mode) {
            case 0:
                GetResultActivity activity = (GetResultActivity) this.activity;
                Handler handler = activity.handler;

                try {
                    TextView view = activity.resultView;
                    String text = result.text;
                    view.setText(text);

                    if (text.isEmpty()) {
                        SdkHolder.showMessage("未识别到文字");
                    } else {
                        // The id is 1 for an empty list, otherwise the first record's typeId plus
                        // one; a first record with id 7 gives 8. The new id is unique only while
                        // index 0 holds the highest id.
                        int typeId = 1;
                        if (AppData.records.size() > 0) {
                            typeId = AppData.records.get(0).typeId + 1;
                        }

                        TypedItem item = new TypedItem(
                                typeId,
                                "文字提取",
                                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                                text
                        );

                        Uri uri = this.uri;
                        // A null URI gives a null subtitle rather than the string "null".
                        item.subtitle = uri != null ? uri.toString() : null;
                        AppData.add(item);
                    }

                    // Message 0 is sent on both the normal and the exception path, so the handler
                    // gets the end signal even when showing or saving the result fails.
                    handler.obtainMessage(0).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(0).sendToTarget();
                    e.printStackTrace();
                }
                return;

            default:
                TranslationActivity translationActivity = (TranslationActivity) this.activity;
                Handler translationHandler = translationActivity.handler;

                try {
                    translationActivity.recognizedText = result.text;
                    translationActivity.sourceView.setText(result.text);

                    if (translationActivity.recognizedText.isEmpty()) {
                        SdkHolder.showMessage("未识别到文字");
                        // With empty text, the result view also gets a placeholder message and
                        // nothing is saved.
                        translationActivity.resultView.setText("未识别到可翻译的文字");
                    } else {
                        TranslationActivity.saveTranslation(translationActivity.recognizedText, this.uri);
                    }

                    translationHandler.obtainMessage(0).sendToTarget();
                } catch (Exception ex) {
                    translationHandler.obtainMessage(0).sendToTarget();
                    ex.printStackTrace();
                }
        }
    }

}
