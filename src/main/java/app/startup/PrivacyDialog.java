package app.startup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/** The first-run privacy terms; only its two buttons close it. */
public final class PrivacyDialog extends Dialog {
    public TextView agreementText;

    public PrivacyDialog(Context context) {
        super(context);
        // Must be requested before any content view is set, or the platform throws. Because
        // setCancelable is false, back and outside taps do not close the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }
}
