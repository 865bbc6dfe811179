/*
 * Click handler chosen by an action code. Codes 1 to 3, and any other nonzero code, call
 * ClickGuard.suspendClicks on the clicked view, set MainActivity.mode to a feature label and show
 * MainActivity.currentDialog. Code 0 does nothing.
 */
package app.banner;

import android.view.View;

import app.startup.ClickGuard;

import com.example.framework.MainActivity;

public final class HomeClickListener implements View.OnClickListener {

    public final int action;

    /**
     * This form always uses action 0; its adapter and position arguments are not kept.
     */
    public HomeClickListener(GuidePagerAdapter adapter, int position) {
        this.action = 0;
    }

    public HomeClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                break;
            case 1:
                ClickGuard.suspendClicks(view);
                MainActivity.mode = "拍照搜题";

                // 显示对应功能的对话框
                MainActivity.currentDialog.show();
                break;
            case 2:
                ClickGuard.suspendClicks(view);
                MainActivity.mode = "作业批改";

                // 显示对应功能的对话框
                MainActivity.currentDialog.show();
                break;
            case 3:
                ClickGuard.suspendClicks(view);
                MainActivity.mode = "拍照翻译";

                // 显示对应功能的对话框
                MainActivity.currentDialog.show();
                break;
            // Every code not matched above, such as 4 or -1, lands here.
            default:
                ClickGuard.suspendClicks(view);
                MainActivity.mode = "文字提取";

                // 显示对应功能的对话框
                MainActivity.currentDialog.show();
                break;
        }
    }
}
