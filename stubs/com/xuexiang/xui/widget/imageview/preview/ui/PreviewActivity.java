// Stand-in for XUI's PreviewActivity (the photo preview screen): close() closes the preview.
package com.xuexiang.xui.widget.imageview.preview.ui;

import android.app.Activity;

public class PreviewActivity extends Activity {
    public void close() {
        finish();
    }
}
