/*
 * Displays a ruler image with a bottom bar and a draggable marker that together show a measured
 * length in centimetres. Touches on the bar and the marker, and clicks on the two buttons, go to
 * listener classes that receive this activity. setMeasuredValue stores a value, resizes the bar,
 * moves the marker and prints the result. The pixel scale comes from the ruler image's laid-out
 * width over a fixed 15 cm length, and the screen is held in landscape only while the activity is
 * resumed.
 */
package com.example.framework.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.example.framework.R;
import com.example.framework.ui.BaseActivity;

import ui.handlers.BaseTouchListener;
import ui.handlers.RulerClickListener;

public class RulerActivity extends BaseActivity {
    public static final int DEFAULT_LEVEL = 0;

    public ImageView rulerImage;
    public View      rulerBar;
    public ImageView markerImage;
    public TextView  resultView;
    public TextView  leftButton;
    public TextView  rightButton;

    /**
     * Physical length that the full image width stands for; measuredCm / rulerLengthCm gives the
     * fraction of that width to fill.
     */
    public final float rulerLengthCm = 15.0f;
    public float measuredCm  = 0.0f;
    /**
     * Stays zero until layout, and updateMarkerPosition does nothing while it is zero.
     */
    public int   rulerWidthPx = 0;
    public float lastTouchX  = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ruler);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main), (v, insets) -> insets);

        rulerImage   = findViewById(R.id.iv_ruler);
        rulerBar     = findViewById(R.id.view_ruler_bar);
        markerImage  = findViewById(R.id.iv_marker);
        resultView   = findViewById(R.id.tv_measure_result);
        leftButton   = findViewById(R.id.tv_close);
        rightButton  = findViewById(R.id.tv_primary);

        // 布局后读取实际像素宽度
        rulerImage.post(() -> {
            rulerWidthPx = rulerImage.getWidth();
            updateMarkerPosition();
        });

        leftButton.setOnClickListener(new RulerClickListener(0, this));

        rightButton.setOnClickListener(new RulerClickListener(1, this));

        rulerBar.setOnTouchListener(new BaseTouchListener(this, 0));

        markerImage.setOnTouchListener(new BaseTouchListener(this, 1));
    }

    // 横屏显示
    @Override
    public final void onResume() {
        super.onResume();
        // Forces landscape while the screen is in front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // 取消横屏锁定
    @Override
    public final void onPause() {
        super.onPause();
        // Releases the orientation lock so other screens are not kept in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    // ====================================================
    //  设置测量值，无条件刷新 TextView 和指针位置
    // ====================================================

    public final void setMeasuredValue(float cm) {
        measuredCm = cm;
        updateMarkerPosition();
        // %.1f rounds to one decimal, e.g. 7.46 shows as 7.5, and the decimal separator follows
        // the default locale.
        resultView.setText(String.format("测量结果：%.1f cm", measuredCm));
    }

    // ====================================================
    //  刷新指针的像素位置
    // ====================================================

    public final void updateMarkerPosition() {
        if (rulerWidthPx <= 0) return;

        // 底部条宽度随测量值缩放
        int barWidth = (int) (rulerWidthPx * (measuredCm / rulerLengthCm));
        rulerBar.getLayoutParams().width = barWidth;
        // The params object is changed in place, so a layout pass must be requested for the new
        // width to show.
        rulerBar.requestLayout();

        // 指针中心从 0cm 对齐到测量值
        RelativeLayout.LayoutParams mlp =
                (RelativeLayout.LayoutParams) markerImage.getLayoutParams();
        // Subtracting half the marker width centres it on the bar's end. The cast requires the
        // marker's parent to be a RelativeLayout.
        mlp.leftMargin = barWidth - mlp.width / 2;
        markerImage.requestLayout();
    }

}
