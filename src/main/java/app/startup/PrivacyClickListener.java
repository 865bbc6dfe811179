package app.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.config.ConfigPrefs;
import app.device.SdkInitializer;

import com.example.framework.WebActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

/** Privacy dialog: 1 agree (remember it, have the agreement record sent and start up), 2 disagree (leave); the two-argument form opens the page of the tapped link. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final WelcomeLogoActivity activity;
    public final PrivacyDialog dialog;
    public final int kind;

    public PrivacyClickListener(PrivacyDialog dialog, WelcomeLogoActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
        // Kind 0 takes the link branch in onClick.
        this.kind = 0;
    }

    public PrivacyClickListener(WelcomeLogoActivity activity, PrivacyDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ConfigPrefs.prefs.edit().putBoolean("isAgree", true).apply();
                dialog.dismiss();
                SdkInitializer.initIdentifierProvider((MyApplication) activity.getApplication());
                // the startup thread sends the agreement record once it knows the public IP
                WelcomeLogoActivity.agreed = true;
                // agreed is already set when StartupTask is posted, so the startup step sees it. A
                // new handler replaces any earlier one.
                activity.mainHandler = new Handler(Looper.getMainLooper());
                activity.mainHandler.post(new StartupTask(activity, 5));
                break;
            case 2:
                // Disagreeing stores nothing in the preferences.
                dialog.dismiss();
                activity.finish();
                break;
            default:
                // the link that was tapped: the link movement method selects it on the touch down
                TextView text = (TextView) view;
                // With no link selected, the privacy policy page opens. Only the "user_agreement"
                // URL opens the user agreement.
                URLSpan[] links = ((Spanned) text.getText()).getSpans(text.getSelectionStart(), text.getSelectionEnd(), URLSpan.class);
                String page = links.length > 0 && "user_agreement".equals(links[0].getURL()) ? MyApplication.userAgreementUrl : MyApplication.privacyPolicyUrl;
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("ScanResult", page));
                break;
        }
    }
}
