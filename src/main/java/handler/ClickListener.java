package handler;

import android.app.Activity;
import android.view.View;

import com.example.framework.MainActivity;
import com.example.framework.R;

/**
 * Kind 0 closes MainActivity's bottom banner area; 1 (web page), 2 (wrong-question list) and
 * 3 (grade choice) close their screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // For kind 0, target must be a MainActivity, or the cast throws.
            case 0:
                ((MainActivity) target).findViewById(R.id.bottom).setVisibility(View.GONE);
                break;
            // Every kind other than 0 finishes target, which must be an Activity.
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
