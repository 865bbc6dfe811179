// Stand-in for XUI's LinkageWebView: a WebView in a linkage layout; its scroll offsets are read through
// horizontalScrollOffset and verticalScrollOffset.
package com.xuexiang.xui.widget.layout.linkage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LinkageWebView extends WebView {
    public LinkageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int horizontalScrollOffset(LinkageWebView view) {
        return view.computeHorizontalScrollOffset();
    }

    public static int verticalScrollOffset(LinkageWebView view) {
        return view.computeVerticalScrollOffset();
    }
}
