/*
 * Handles the protractor's buttons by kind: 0 closes the screen, 1 toggles the lock, and any other
 * kind resets the angle to 0 and unlocks.
 */
package ui.handlers;

import android.view.View;

import com.example.framework.home.ProtractorActivity;

public final class ProtractorClickListener implements View.OnClickListener {
	public final ProtractorActivity activity;
	public final int kind;

	public ProtractorClickListener ( ProtractorActivity activity, int kind){
		this.kind = kind;
		this.activity = activity;
	}




	@Override
	public final void onClick(final View view) {
		final ProtractorActivity activity = this.activity;
		switch (this.kind) {
			case 0:
				this.activity.finish();
				break;
			case 1:
				if (activity.locked) {
                    activity.locked = false;
                    activity.primaryButton.setText("锁定");
                }
                else {
                    // Locking also applies the typed angle after stripping the degree sign. For
                    // example, "45°" rotates to 45, while values outside 0 to 180 are ignored.
                    // Empty or non-numeric text leaves the rotation unchanged, the latter through
                    // the caught NumberFormatException.
                    activity.locked = true;
                    activity.primaryButton.setText("解锁");
                    try {
                        final String string = activity.angleInput.getText().toString().replace("°", "");
                        if (!string.isEmpty()) {
                            final int angle = Integer.parseInt(string);
                            if (angle >= 0 && angle <= 180) {
                                activity.rotateProtractor(angle);
                            }
                        }
                    }
                    catch (final NumberFormatException ex) {}
                }
				break;
			default:
				// The reset zeroes both the rotation and the text, then unlocks so the button
				// label shows the lock action again.
				this.activity.rotateProtractor(0);
				this.activity.setAngleText(0);
				this.activity.locked = false;
				this.activity.primaryButton.setText("锁定");
    }
    }
}
