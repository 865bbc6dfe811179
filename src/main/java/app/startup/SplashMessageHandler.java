/*
 * Callback for the splash activity's handler, run on that handler's thread. Message 0 copies
 * activity.progress into the bar, 3 sets the bar to 100 and 4 calls launchMain. Every message,
 * known or not, is reported as handled.
 */
package app.startup;

import android.os.Handler;
import android.os.Message;

import com.example.framework.ui.WelcomeLogoActivity;

/** The splash handler: 0 shows the progress value, 3 fills the bar, 4 opens the main screen. */
public final class SplashMessageHandler implements Handler.Callback {
    public final WelcomeLogoActivity activity;

    public SplashMessageHandler(WelcomeLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.progressBar.setProgress(activity.progress);
                break;
            case 3:
                activity.progressBar.setProgress(100);
                break;
            case 4:
                activity.launchMain();
                break;
        }
        return true;
    }
}
