/*
 * Applies the same inset handling as the text-extraction screen to the translation screen. The
 * header's top margin takes the top system-bar inset, and the root is padded left, right and
 * bottom with zero top padding so the top inset is applied only once. Recognition failures from
 * any thread are posted to the main looper as a RecognitionFailedRunnable in mode 6.
 */
package app.result.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.example.framework.home.result.TranslationActivity;

import app.tasks.ErrorCallback;

public final class TranslationInsetsListener implements ErrorCallback, OnApplyWindowInsetsListener {
    public final TranslationActivity activity;

    public TranslationInsetsListener(TranslationActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View root, @NonNull WindowInsetsCompat insets) {
        TranslationActivity activity = this.activity;

        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // The cast requires the header's parent to supply margin layout params; otherwise a
        // ClassCastException is thrown here.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) activity.headerView.getLayoutParams();
        layoutParams.topMargin = systemBars.top;
        activity.headerView.setLayoutParams(layoutParams);

        root.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void onFailure(Exception error) {
        new Handler(Looper.getMainLooper()).post(
                new RecognitionFailedRunnable(6, this.activity, error)
        );
    }
}
