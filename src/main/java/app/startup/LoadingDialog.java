/*
 * Dialog with two layouts chosen by type. Type 0 is a transparent full-screen loading spinner that
 * turns while shown, and any other type is a bottom sheet with camera, album and cancel entries.
 * getInstance keeps one shared type-0 dialog for each context. onCreate builds the views and
 * animation that onStart then uses.
 */
package app.startup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.example.framework.R;

public final class LoadingDialog extends Dialog {
    public static LoadingDialog instance;
    public static Context context;
    public final int type;
    public ImageView spinnerView;
    public AnimationSet animationSet;

    public LoadingDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public static LoadingDialog getInstance(Context ctx) {
        // Contexts are compared by reference, so any different context builds a fresh dialog and
        // replaces the cached one.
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
                // requestFeature must come before setContentView, because Android throws if a
                // window feature is requested after content is added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A dim amount of 0 leaves the screen behind it undarkened, so only the spinner
                // shows.
                getWindow().setDimAmount(0.0f);
                setContentView(R.layout.dialog_loading);
                // The back key closes it, but a tap outside does not.
                setCancelable(true);
                setCanceledOnTouchOutside(false);

                spinnerView = findViewById(R.id.iv_loading);

                animationSet = new AnimationSet(true);
                // Turns from 0 to 359 degrees around the view's center, 1000 ms per turn,
                // repeating forever.
                RotateAnimation rotate = new RotateAnimation(0.0f, 359.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setRepeatCount(RotateAnimation.INFINITE);
                rotate.setStartOffset(0L);
                rotate.setDuration(1000L);

                LinearInterpolator interpolator = new LinearInterpolator();
                // The set shares its interpolator, so the linear one gives every turn a constant
                // speed with no easing.
                animationSet.setInterpolator(interpolator);
                animationSet.addAnimation(rotate);
                break;
            }
            default: {
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.dialog_photo_select);

                Window window = getWindow();
                // Anchors the sheet to the bottom, full width and as tall as its content.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }

                setCanceledOnTouchOutside(true);
                // Each entry gets a ButtonClickListener with this dialog and its index: 0 for
                // camera, 1 for album, 2 for cancel.
                findViewById(R.id.tv_camera).setOnClickListener(new ButtonClickListener(this, 0));
                findViewById(R.id.tv_photo_album).setOnClickListener(new ButtonClickListener(this, 1));
                findViewById(R.id.tv_cancel).setOnClickListener(new ButtonClickListener(this, 2));
                break;
            }
        }
    }

    @Override
    public void onStart() {
        switch (type) {
            case 0:
                super.onStart();
                // spinnerView and animationSet are set in onCreate, which runs before the first
                // onStart, so the spin restarts each time the dialog is shown.
                spinnerView.startAnimation(animationSet);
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
