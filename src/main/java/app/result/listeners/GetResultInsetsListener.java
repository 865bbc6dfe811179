/*
 * Keeps the text-extraction screen clear of the system bars and sends recognition failures to the
 * main thread. The header's top margin takes the top system-bar inset. The root gets side and
 * bottom padding with zero top padding, so the top inset is applied only once, through the header.
 * Failures reported on any thread are posted to the main looper as a RecognitionFailedRunnable in
 * mode 5.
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

import com.example.framework.home.result.GetResultActivity;

import app.tasks.ErrorCallback;

public final class GetResultInsetsListener implements OnApplyWindowInsetsListener, ErrorCallback {
    public final GetResultActivity activity;

    public GetResultInsetsListener(GetResultActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View root, @NonNull WindowInsetsCompat insets) {
        GetResultActivity activity = this.activity;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // The cast requires the header's parent to give it margin layout params; otherwise a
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
        GetResultActivity activity = this.activity;
        // Posting to the main looper makes the runnable run on the UI thread whichever thread
        // reported the error.
        new Handler(Looper.getMainLooper()).post(
                new RecognitionFailedRunnable(5, activity, error));
    }
}
