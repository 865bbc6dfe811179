/*
 * Copies a spinner choice into the translation activity. Mode 0 sets sourceLang and any other mode
 * sets targetLang, both read from the activity's languages array at the selected position. The
 * array must therefore be in the same order as the spinner's items. Clearing the selection leaves
 * both fields unchanged.
 */
package app.result.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.example.framework.home.result.TranslationActivity;

public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final TranslationActivity activity;

    public LanguageSelectListener(TranslationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                TranslationActivity activity = this.activity;
                // position indexes languages directly, so a spinner with more items than the array
                // throws ArrayIndexOutOfBoundsException.
                activity.sourceLang = activity.languages[position];
                return;

            default:
                TranslationActivity activity2 = this.activity;
                activity2.targetLang = activity2.languages[position];
        }
    }

    private void onNothingSelectedSource(AdapterView adapterView) {
    }

    private void onNothingSelectedTarget(AdapterView adapterView) {
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        switch (this.mode) {
            case 0:
                onNothingSelectedSource(parent);
                break;

            default:
                onNothingSelectedTarget(parent);
        }
    }
}
