/*
 * Dialog whose four subject buttons receive their listeners in onCreate; callers must assign the
 * listener fields before the dialog is first shown.
 */
package app.startup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.framework.R;

/**
 * Subject choice for the wrong-question book: one listener per subject button.
 */
public final class ResultDialog extends Dialog {
    /**
     * These fields are read only once, in onCreate, so a listener assigned after the first
     * creation is not attached, and a null field leaves that button without a click action.
     */
    public View.OnClickListener chineseActionListener;
    public View.OnClickListener mathActionListener;
    public View.OnClickListener englishActionListener;
    public View.OnClickListener otherActionListener;

    public ResultDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_result_subject);
        findViewById(R.id.btn_chinese).setOnClickListener(chineseActionListener);
        findViewById(R.id.btn_math).setOnClickListener(mathActionListener);
        findViewById(R.id.btn_english).setOnClickListener(englishActionListener);
        findViewById(R.id.btn_other).setOnClickListener(otherActionListener);
    }
}
