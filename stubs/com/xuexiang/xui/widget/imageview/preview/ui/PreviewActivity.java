// Stand-in for XUI's PreviewActivity (the photo preview screen): k() closes the preview.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.app.Activity;

public class PreviewActivity extends Activity {
    /** XUI's static preview state, which the app reads; nothing here uses it. */
    public static Object j;

    public void k() {
        finish();
    }
}
