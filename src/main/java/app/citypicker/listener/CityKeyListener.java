/*
 * Dialog key listener tied to a city picker fragment; it lets every key pass through unhandled.
 */
package app.citypicker.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zaaach.citypicker.CityPickerDialogFragment;

public final class CityKeyListener  implements DialogInterface.OnKeyListener {
    public final CityPickerDialogFragment fragment;

    public CityKeyListener(CityPickerDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves the key to the dialog's default handling.
        return false;
    }
}
