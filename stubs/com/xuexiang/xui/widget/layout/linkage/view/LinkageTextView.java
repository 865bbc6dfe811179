// Stand-in for XUI's LinkageTextView: a TextView that scrolls as one part of a linkage layout.
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinkageTextView extends TextView {
    public LinkageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
