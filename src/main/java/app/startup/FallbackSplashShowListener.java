package app.startup;

import com.example.framework.ui.WelcomeLogoActivity;

/** The backup splash ad's listener: like the shown ad's, its close leads on to the main screen. */
public final class FallbackSplashShowListener extends SplashShowListener {

    /**
     * Adds no behaviour; everything comes from SplashShowListener.
     */
    public FallbackSplashShowListener(WelcomeLogoActivity activity) {
        super(activity);
    }
}
