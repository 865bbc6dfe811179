package app.startup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dialog with two layouts. Type 0 is a transparent loading spinner; any other type is a bottom
 * sheet with three buttons.
 */
public final class LoadingDialog extends Dialog {
    public static LoadingDialog instance;
    public static Context context;
    public final int type;
    public Object spinnerView;
    public Object animationSet;

    public LoadingDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Caches a single type-0 dialog and replaces it when a different context asks, so the dialog
     * never outlives its caller's context.
     */
    public static LoadingDialog getInstance(Context ctx) {
        if (instance == null || context != ctx) {
            instance = new LoadingDialog(ctx, 0);
            context = ctx;
        }
        return instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (type) {
            case 0: {
                super.onCreate(savedInstanceState);
                // requestFeature must come before setContentView, otherwise the window throws.
                getWindow().requestFeature(1);
                getWindow().setFlags(256, 256);
                // Transparent background with no dim, so only the spinner shows.
                getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getWindow().setDimAmount(0.0f);
                setContentView(2131492930);
                setCancelable(true);
                // Back can dismiss the spinner, but a tap outside it cannot.
                setCanceledOnTouchOutside(false);

                spinnerView = (ImageView) findViewById(2131296665);
                TextView textView = findViewById(2131297859);

                animationSet = new AnimationSet(true);
                // Pivot is the center of the view in relative units; 0 to 359 degrees avoids
                // repeating the same frame at the loop point.
                RotateAnimation rotate = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
                rotate.setRepeatCount(RotateAnimation.INFINITE);
                rotate.setStartOffset(0L);
                rotate.setDuration(1000L);

                // A linear interpolator gives constant speed, so there is no easing pause on each
                // one-second turn.
                LinearInterpolator interpolator = new LinearInterpolator();
                ((AnimationSet) animationSet).setInterpolator(interpolator);
                ((AnimationSet) animationSet).addAnimation(rotate);
                break;
            }
            default: {
                super.onCreate(savedInstanceState);
                requestWindowFeature(1);
                setContentView(2131492931);

                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Pins the sheet to the bottom, full width, with wrap-content height.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -2;
                    window.setAttributes(params);
                }

                setCanceledOnTouchOutside(true);
                findViewById(2131297801).setOnClickListener(new ButtonClickListener(this, 0));
                findViewById(2131297841).setOnClickListener(new ButtonClickListener(this, 1));
                findViewById(2131297798).setOnClickListener(new ButtonClickListener(this, 2));
                break;
            }
        }
    }

    @Override
    public void onStart() {
        switch (type) {
            case 0:
                super.onStart();
                ((ImageView) spinnerView).startAnimation((AnimationSet) animationSet);
                break;
            default:
                super.onStart();
                break;
        }
    }

    @Override
    public void onStop() {
        switch (type) {
            case 0:
                super.onStop();
                break;
            default:
                super.onStop();
                break;
        }
    }
}
