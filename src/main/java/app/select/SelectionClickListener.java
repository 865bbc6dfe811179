/*
 * Handles a tap on a selectable tab, with behavior chosen by mode. In mode 0 the target is a
 * HistoryFragment, and switching tabs swaps the adapter's record list. In any other mode the
 * target is a ChooseNjActivity, and the chosen grade is stored in AppData and saved to
 * preferences. Both paths deselect the old index, write the new index to shared static state, and
 * then select it.
 */
package app.select;

import android.os.Handler;
import android.view.View;

import com.example.framework.history.HistoryFragment;
import com.example.framework.home.ChooseNjActivity;

import app.config.ConfigPrefs;
import common.AppData;
import app.startup.ClickGuard;
import app.startup.ClickableRestoreTask;

// Position-based click listener that switches the selected history tab (mode 0) or grade (other modes)
public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Mode 0 takes the history-tab path; any other value takes the grade path.
     */
    public final int mode;
    /**
     * Cast to HistoryFragment when mode is 0 and to ChooseNjActivity otherwise; a mismatched type
     * throws ClassCastException on click.
     */
    public final Object target;
    public final int tabIndex;

    public SelectionClickListener(Object target, int tabIndex, int mode) {
        this.mode = mode;
        this.target = target;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        int tabIndex = this.tabIndex;
        Object target = this.target;
        switch (mode) {
            // Although default is written first, it only catches modes other than 0. It ends with
            // break, so it never falls into case 0.
            default:
                ClickGuard.suspendClicks(view);

                // The old grade is read before AppData.selectedGrade is overwritten so its tab can
                // be deselected. Tapping the current grade deselects it and then selects it again.
                int previousGrade = AppData.selectedGrade;

                ChooseNjActivity activity = (ChooseNjActivity) target;

                // Deselect previous grade tab
                activity.selectGrade(previousGrade, false);
                // Update current index
                AppData.selectedGrade = tabIndex;
                // Select current grade tab
                activity.selectGrade(tabIndex, true);

                // The grade is saved under key Nj_no using apply, which writes asynchronously.
                ConfigPrefs.prefs.edit().putInt("Nj_no", AppData.selectedGrade).apply();
                break;
            case 0:
                // Tapping the tab that is already current does nothing, not even click blocking.
                if (HistoryFragment.currentTab != tabIndex) {
                    // Block further clicks on this view for one second
                    view.setClickable(false);
                    // Handler() binds to the looper of the thread handling the click. The restore
                    // task runs 1000 ms later.
                    new Handler().postDelayed(new ClickableRestoreTask(view, 1), 1000);
                    int previousTab = HistoryFragment.currentTab;
                    HistoryFragment f = (HistoryFragment) target;
                    f.selectTab(previousTab, false);
                    HistoryFragment.currentTab = tabIndex;
                    f.selectTab(tabIndex, true);
                    // The switch reads currentTab just after it was set to tabIndex. Indexes 0 to
                    // 3 map to their own lists, and any other index shows extractRecords.
                    switch (HistoryFragment.currentTab) {
                        case 0:
                            // The adapter receives the list reference itself, not a copy.
                            f.adapter.items = f.allRecords;
                            f.adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            f.adapter.items = f.photoSearchRecords;
                            f.adapter.notifyDataSetChanged();
                            break;
                        case 2:

                            f.adapter.items = f.homeworkRecords;
                            f.adapter.notifyDataSetChanged();
                            break;
                        case 3:
                            f.adapter.items = f.translationRecords;
                            f.adapter.notifyDataSetChanged();
                            break;
                        default:
                            f.adapter.items = f.extractRecords;
                            f.adapter.notifyDataSetChanged();
                            break;
                    }
                }
        }
    }
}
