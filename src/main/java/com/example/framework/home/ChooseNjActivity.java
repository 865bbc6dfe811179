/*
 * Lets the user pick one of eighteen grade labels, seventeen numbered ones and one unknown one,
 * and shows a back button and a banner ad. onCreate enables edge-to-edge drawing, wires the insets
 * listener and the back button, and then collects the labels into gradeLabels in layout order.
 * Each label's position in that array is the index handed to its SelectionClickListener. The
 * method ends by highlighting the entry at AppData.selectedGrade through selectGrade.
 */
package com.example.framework.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import handler.ClickListener;
import handler.SystemBarsInsetsListener;

import com.example.framework.R;

import app.select.SelectionClickListener;

import common.AdBannerHelper;
import common.AppData;

public class ChooseNjActivity extends com.example.framework.ui.BaseActivity
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index 0 to 16 are the numbered grades in order, and index 17 is the unknown label.
     */
    public TextView[] gradeLabels;
    public TextView backButton, gradeLabel1, gradeLabel2, gradeLabel3, gradeLabel4, gradeLabel5, gradeLabel6, gradeLabel7, gradeLabel8, gradeLabel9, gradeLabel10, gradeLabel11, gradeLabel12, gradeLabel13, gradeLabel14, gradeLabel15, gradeLabel16, gradeLabel17;

    /**
     * Selected labels get the answer-border background and matching text color; unselected ones
     * get white text and the grade background. Unlike HistoryFragment.selectTab, this always sets
     * a background drawable. A negative index is a no-op.
     */
    public final void selectGrade(int index, boolean selected) {
        if (index < 0 ) {
            return;
        }
        final TextView textView = gradeLabels[index];
        textView.setTextColor(getResources().getColor(selected ? R.color.selection_dialog_answer_background_color: R.color.design_white_color));
        textView.setBackgroundResource(selected ? R.drawable.background_selection_dialog_answer_border : R.drawable.background_grade);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView, and the insets listener is attached after
        // it, because that listener needs the inflated root view.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choose_nj);
        this.backButton = findViewById(R.id.rl_back);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main), new SystemBarsInsetsListener(7,this));
        this.backButton.setOnClickListener(new ClickListener(3, this));
        gradeLabel1 = findViewById(R.id.tv_grade_1);
        gradeLabel2 = findViewById(R.id.tv_grade_2);
        gradeLabel3 = findViewById(R.id.tv_grade_3);
        gradeLabel4 = findViewById(R.id.tv_grade_4);
        gradeLabel5 = findViewById(R.id.tv_grade_5);
        gradeLabel6 = findViewById(R.id.tv_grade_6);
        gradeLabel7 = findViewById(R.id.tv_grade_7);
        gradeLabel8 = findViewById(R.id.tv_grade_8);
        gradeLabel9 = findViewById(R.id.tv_grade_9);
        gradeLabel10 = findViewById(R.id.tv_grade_10);
        gradeLabel11 = findViewById(R.id.tv_grade_11);
        gradeLabel12 = findViewById(R.id.tv_grade_12);
        gradeLabel13 = findViewById(R.id.tv_grade_13);
        gradeLabel14 = findViewById(R.id.tv_grade_14);
        gradeLabel15 = findViewById(R.id.tv_grade_15);
        gradeLabel16 = findViewById(R.id.tv_grade_16);
        gradeLabel17 = findViewById(R.id.tv_grade_17);
        TextView gradeUnknown = findViewById(R.id.tv_grade_unknown);
        // The unknown label is only held in this array, so any later access to it must go through
        // gradeLabels[17].
        gradeLabels = new TextView[]{gradeLabel1, gradeLabel2, gradeLabel3, gradeLabel4, gradeLabel5, gradeLabel6, gradeLabel7, gradeLabel8, gradeLabel9, gradeLabel10, gradeLabel11, gradeLabel12, gradeLabel13, gradeLabel14, gradeLabel15, gradeLabel16, gradeLabel17, gradeUnknown};
        for (int i = 0; i < gradeLabels.length; i++) {
            // HistoryFragment uses the same listener class for its tabs with a third argument of
            // 0; here it is 1.
            gradeLabels[i].setOnClickListener(new SelectionClickListener(this, i, 1));
        }
        // AppData.selectedGrade must be below 18 here, or the array access throws; a negative value
        // leaves nothing highlighted.
        selectGrade(AppData.selectedGrade, true);
        FrameLayout adContainer = findViewById(R.id.fl_google_ad);
        AdBannerHelper.loadBanner(this, this, adContainer);
    }
}
