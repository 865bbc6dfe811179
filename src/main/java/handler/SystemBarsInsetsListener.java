/*
 * Pads the view it is set on by the combined system-bar insets, so an edge-to-edge screen keeps
 * its content clear of the status and navigation bars.
 */
package handler;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Edge-to-edge insets of WrongActivity (kind 6) and ChooseNjActivity (kind 7): pad the root by the system bars. */
public final class SystemBarsInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public SystemBarsInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the insets unconsumed lets child views still receive them.
        return insets;
    }
}
