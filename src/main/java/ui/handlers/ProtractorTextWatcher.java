/*
 * Rotates the protractor as the angle field is edited, but only while it is unlocked.
 */
package ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.framework.home.ProtractorActivity;

public final class ProtractorTextWatcher implements TextWatcher{
	public final ProtractorActivity activity;

	public ProtractorTextWatcher ( ProtractorActivity activity){
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		final ProtractorActivity activity = this.activity;
        if (!activity.locked) {
            try {
                // The degree sign is stripped before parsing. For example, "120°" rotates to 120
                // and "200" is ignored as out of range. Empty or non-numeric text, such as "1a",
                // leaves the rotation as it was.
                final String string = editable.toString().replace("°", "");
                if (!string.isEmpty()) {
                    final int angle = Integer.parseInt(string);
                    if (angle >= 0 && angle <= 180) {
                        activity.rotateProtractor(angle);
                    }
                }
            }
            catch (final NumberFormatException ex) {}
        }

    }

	/**
	 * Only the finished text matters, so the before and during callbacks do nothing.
	 */
	@Override
	public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
	}

	
	@Override
	public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
