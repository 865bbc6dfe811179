/*
 * Handles the ruler screen's two buttons; kinds other than 0 and 1 do nothing.
 */
package ui.handlers;

import android.view.View;

import com.example.framework.home.RulerActivity;

/**
 * Kind 0 closes the ruler, kind 1 resets the reading to 0.
 */
public final class RulerClickListener implements View.OnClickListener {
	public final RulerActivity target;
	public final int kind;

    public RulerClickListener(int kind, RulerActivity target) {
		this.kind = kind;
		this.target = target;
	}

	
	@Override
	public final void onClick(final View node) {
		switch (kind) {
		case 0:
			target.finish();
			break;
		case 1:
			// The reset goes through setMeasuredValue, the same path that drags use.
			target.setMeasuredValue(0.0f);
			break;
		}
	}
}
