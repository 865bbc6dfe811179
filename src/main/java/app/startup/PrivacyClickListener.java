package app.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.config.ConfigPrefs;
import app.device.ConnectionHolder2;
import app.device.SdkInitializer;
import app.dispatch.FragmentHolder;

import com.example.framework.WebActivity;
import com.example.framework.manage.MyApplication;
import com.example.framework.ui.WelcomeLogoActivity;

/** Privacy dialog: 1 agree (remember it, send the agreement record and start up), 2 disagree (leave); the two-argument form opens the policy page. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final WelcomeLogoActivity activity;
    public final PrivacyDialog dialog;
    public final int kind;

    public PrivacyClickListener(PrivacyDialog dialog, WelcomeLogoActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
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
                // the agreement record
                ConnectionHolder2 ids = new ConnectionHolder2();
                ids.oaid = WelcomeLogoActivity.oaid;
                ids.imei = SdkInitializer.getImei(activity);
                new FragmentHolder(24, ids).run();
                activity.mainHandler = new Handler(Looper.getMainLooper());
                activity.mainHandler.post(new StartupTask(activity, 5));
                break;
            case 2:
                dialog.dismiss();
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("ScanResult", MyApplication.privacyPolicyUrl));
                break;
        }
    }
}
