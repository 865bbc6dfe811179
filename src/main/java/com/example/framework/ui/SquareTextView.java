/*
 * A text view that measures normally, then sets its height equal to its measured width, so it is
 * always square.
 */
package com.example.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The height from the first measure is dropped; the width alone sets both sides.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
