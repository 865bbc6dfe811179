/*
 * Shows a rotatable protractor image, an editable angle field, a pointer image and two action
 * buttons. The back, primary and secondary clicks, the text changes and the touches on the image
 * are all handled by separate handler classes that receive this activity. setAngleText and the
 * registered watcher share the angleWatcher field, so that the activity can write a new angle
 * without triggering its own text watcher.
 */
package com.example.framework.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.example.framework.R;
import com.example.framework.ui.BaseActivity;

import ui.handlers.BaseTouchListener;
import ui.handlers.ProtractorClickListener;
import ui.handlers.ProtractorTextWatcher;

public class ProtractorActivity extends BaseActivity {
    public static final int INITIAL_ANGLE = 0;

    public ImageView protractorImage;
    public EditText  angleInput;
    public TextView  primaryButton;
    public TextView  secondaryButton;
    public ImageView pointerImage;

    // 拖动状态
    public float  pivotX;
    public float  pivotY;
    public boolean locked = false;

    public ProtractorTextWatcher angleWatcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_protractor);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main), (v, insets) -> insets);

        protractorImage  = findViewById(R.id.iv_protractor);
        angleInput       = findViewById(R.id.et_angle);
        primaryButton    = findViewById(R.id.tv_primary);
        secondaryButton  = findViewById(R.id.tv_secondary);
        pointerImage     = findViewById(R.id.iv_pointer);

        // The same listener class serves the back, primary and secondary buttons, selected by the
        // integer 0, 1 or 2.
        findViewById(R.id.back).setOnClickListener(new ProtractorClickListener(this, 0));

        // 初始化显示状态
        angleInput.setText("0°");
        rotateProtractor(0);

        // 布局完成后记录量角器中心
        protractorImage.post(() -> {
            pivotX = protractorImage.getWidth() / 2f;
            pivotY = protractorImage.getHeight() / 2f;
        });

        // TextWatcher 保存为字段，供 setAngleText 临时解除绑定使用
        angleWatcher = new ProtractorTextWatcher(this);
        angleInput.addTextChangedListener(angleWatcher);

        secondaryButton.setOnClickListener(new ProtractorClickListener(this, 2));

        primaryButton.setOnClickListener(new ProtractorClickListener(this, 1));

        protractorImage.setOnTouchListener(new BaseTouchListener(this, 2));
    }

    // ================================================================
    //  旋转与角度文本
    // ================================================================

    /** 旋转量角器图像（角度减 90°） */
    public final void rotateProtractor(int angle) {
        // Angle 0 turns the image to -90°, and 90 turns it to 0°.
        protractorImage.setRotation(angle - 90);
    }

    /** 设置角度输入框，不触发 TextWatcher；光标放在"°"左侧 */
    public final void setAngleText(int angle) {
        // Detaching the watcher first keeps this change from being handled as user input; it is
        // attached again afterwards.
        angleInput.removeTextChangedListener(angleWatcher);
        angleInput.setText(angle + "°");
        // E.g. "45°" has length 3, so the cursor goes to index 2, just before the degree sign.
        angleInput.setSelection(angleInput.getText().length() - 1);
        angleInput.addTextChangedListener(angleWatcher);
    }

}
