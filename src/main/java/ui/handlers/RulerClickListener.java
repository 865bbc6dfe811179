package ui.handlers;

import android.view.View;

import com.example.framework.home.RulerActivity;

/**
 * Kind 0 closes the ruler, kind 1 resets the reading to 0.
 */
public final class RulerClickListener implements View.OnClickListener {
	public final Object target;
	public final int kind;

    public RulerClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	
	@Override
	public final void onClick(final View node) {
		Object obj = target;
		
		int level;
		
		switch (kind) {
		case 0:
			level = RulerActivity.DEFAULT_LEVEL;
			((RulerActivity)obj).finish();
			break;
		case 1:
			level = RulerActivity.DEFAULT_LEVEL;
			((RulerActivity)obj).setMeasuredValue(0.0f);
			break;
		}
	}
}
