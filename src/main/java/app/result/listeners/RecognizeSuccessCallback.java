/*
 * Receives a successful text recognition, casts the result to RecognitionResult, and posts a
 * ResultUpdateRunnable to the main looper so the screen is updated on the UI thread. Mode 0
 * expects a GetResultActivity and any other mode a TranslationActivity. Passing the other kind of
 * activity throws a ClassCastException when onSuccess runs.
 */
package app.result.listeners;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.example.framework.home.result.GetResultActivity;
import com.example.framework.home.result.TranslationActivity;
import com.example.framework.ui.BaseActivity;

import app.text.RecognitionResult;

import app.tasks.SuccessCallback;

public final class RecognizeSuccessCallback implements SuccessCallback {
    public final int mode;
    public final BaseActivity activity;
    public final Uri uri;

    public RecognizeSuccessCallback(BaseActivity activity, Uri uri, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri uri = this.uri;
        BaseActivity activity = this.activity;
        RecognitionResult result = (RecognitionResult) obj;

        switch (this.mode) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new ResultUpdateRunnable((GetResultActivity) activity, result, uri, 0));
                return;

            default:
                new Handler(Looper.getMainLooper()).post(new ResultUpdateRunnable((TranslationActivity) activity, result, uri, 1));
        }
    }
}
