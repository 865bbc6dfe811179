package app.startup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.example.framework.ui.WelcomeLogoActivity;

/** Splash insets (kind 16): keeps the status-bar height that the tab pages use as their header margin. */
public final class SplashInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SplashInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WelcomeLogoActivity.statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        return insets;
    }
}
