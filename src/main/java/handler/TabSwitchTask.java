/*
 * Performs one step of MainActivity's bottom-tab shell as a Runnable picked by kind: kind 0 is the
 * one-time setup that stores the tab views in activity.tabs, builds the shared sheet and selects
 * the first tab, while every other kind swaps the fragment held in fl_content.
 */
package handler;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.framework.MainActivity;
import com.example.framework.R;
import com.example.framework.history.HistoryFragment;
import com.example.framework.home.HomeFragment;
import com.example.framework.other.OtherFragment;

import app.startup.LoadingDialog;

/**
 * Kind 0 wires the three bottom tabs, builds the camera/album sheet and selects tab 0; kinds 1-3
 * show the home, history and third page.
 */
public final class TabSwitchTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public TabSwitchTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Fragment page;
        switch (kind) {
            case 0:
                activity.tabs = new LinearLayout[]{activity.findViewById(R.id.tab_home),
                        activity.findViewById(R.id.tab_history), activity.findViewById(R.id.tab_other)};
                for (int i = 0; i < activity.tabs.length; i++) {
                    // A per-iteration copy is needed because the lambda can only capture an
                    // effectively final value; each tab passes its own index 0, 1 or 2.
                    int index = i;
                    activity.tabs[i].setOnClickListener(v -> activity.selectTab(index, false));
                }
                MainActivity.currentDialog = new LoadingDialog(activity, 1);
                MainActivity.currentDialog.setOwnerActivity(activity);
                activity.selectTab(0, false);
                return;
            case 1:
                page = new HomeFragment();
                break;
            case 2:
                page = new HistoryFragment();
                break;
            default:
                page = new OtherFragment();
                break;
        }
        // replace drops the page already in fl_content, and commit only schedules the change, so
        // the new page appears once the main looper runs.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commit();
    }
}
