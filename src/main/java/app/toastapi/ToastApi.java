package app.toastapi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What every toast kind offers. */
public interface ToastApi {
    void cancel();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setText(CharSequence s);

    void setView(View view);

    void show();

    /** The view itself when it is a TextView, else the first TextView inside it, else null. */
    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
