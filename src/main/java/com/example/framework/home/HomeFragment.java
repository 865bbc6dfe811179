/*
 * Builds the home screen: a header offset by the status bar height, two icons, eight menu buttons,
 * a subject label, four per-subject record counters and a banner ad. onCreateView only finds views
 * and attaches click listeners. Two listener classes share the name HomeClickListener: one from
 * app.banner takes just a number, and one from ui.handlers takes this fragment and a number.
 * onResume runs after onCreateView each time the fragment comes back to the foreground. It
 * refreshes the label from AppData.gradeNames and recounts AppData.records by summary, so changes
 * made on other screens show up on return.
 */
package com.example.framework.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.framework.R;
import com.example.framework.ui.WelcomeLogoActivity;

import ui.handlers.HomeClickListener;

import common.AdBannerHelper;
import common.AppData;

import app.select.TypedItem;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeFragment extends Fragment
{
    /**
     * Static and mutable, and WrongActivity reads it. Its starting value is the same string as the
     * case that feeds chineseCount in onResume.
     */
    public static String defaultSubject = "语文";
    public Dialog dialog;
    public ImageView leftIcon, rightIcon;
    public TextView subjectText, chineseCount, mathCount, englishCount, otherCount;
    public LinearLayout menuItemOne, menuItemTwo, menuItemThree, menuItemFour, menuItemFive, menuItemSix, menuItemSeven, menuItemEight, topBar;
    public Context context;
    public FragmentActivity activity;
    public View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflation happens once per instance; later calls reuse rootView but still redo every
        // lookup and listener below.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        this.context = getContext();
        this.activity = getActivity();
        this.topBar = rootView.findViewById(R.id.view_header);
        // The header's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        params.topMargin = WelcomeLogoActivity.statusBarHeight;
        this.topBar.setLayoutParams(params);
        leftIcon = rootView.findViewById(R.id.iv_left_icon);
        rightIcon = rootView.findViewById(R.id.iv_right_icon);

        // The app.banner listeners take only a number and no reference to this fragment.
        leftIcon.setOnClickListener(new app.banner.HomeClickListener(1));
        rightIcon.setOnClickListener(new app.banner.HomeClickListener(2));

        menuItemOne = rootView.findViewById(R.id.btn_menu_item_one);
        menuItemTwo = rootView.findViewById(R.id.btn_menu_item_two);
        menuItemThree = rootView.findViewById(R.id.btn_menu_item_three);
        menuItemFour = rootView.findViewById(R.id.btn_menu_item_four);
        menuItemOne.setOnClickListener(new app.banner.HomeClickListener(3));
        menuItemTwo.setOnClickListener(new app.banner.HomeClickListener(4));
        // The two classes number their codes separately, so app.banner's 4 on menuItemTwo and
        // ui.handlers' 4 here do not clash.
        menuItemThree.setOnClickListener(new HomeClickListener(this, 4));
        menuItemFour.setOnClickListener(new HomeClickListener(this, 5));

        menuItemFive = rootView.findViewById(R.id.btn_menu_item_five);
        menuItemSix = rootView.findViewById(R.id.btn_menu_item_six);
        menuItemSeven = rootView.findViewById(R.id.btn_menu_item_seven);
        menuItemEight = rootView.findViewById(R.id.btn_menu_item_eight);
        menuItemFive.setOnClickListener(new HomeClickListener(this, 6));
        menuItemSix.setOnClickListener(new HomeClickListener(this, 7));
        menuItemSeven.setOnClickListener(new HomeClickListener(this, 8));
        // Across the ui.handlers listeners, codes 0, 1 and 4 to 8 are each used once; this item
        // gets 0 and subjectText below gets 1.
        menuItemEight.setOnClickListener(new HomeClickListener(this, 0));

        chineseCount = rootView.findViewById(R.id.text_chinese_count);
        mathCount = rootView.findViewById(R.id.text_math_count);
        englishCount = rootView.findViewById(R.id.text_english_count);
        otherCount = rootView.findViewById(R.id.text_other_count);

        // subjectText is filled in onResume, not here, so it changes when the grade changes on
        // another screen.
        subjectText = rootView.findViewById(R.id.text_subject);
        subjectText.setOnClickListener(new HomeClickListener(this, 1));

        FrameLayout adContainer = rootView.findViewById(R.id.fl_google_ad);
        AdBannerHelper.loadBanner(context, activity, adContainer);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // AppData.selectedGrade must be a valid index into AppData.gradeNames, or this throws.
        subjectText.setText(AppData.gradeNames[AppData.selectedGrade]);
        // Each record adds to at most one counter. Summaries for math, math, English and one
        // outside the four cases give 0, 2, 1 and 0.
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        ArrayList<TypedItem> records = AppData.records;
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            TypedItem item = (TypedItem) iterator.next();
            String summary = item.summary;
            // A switch on a null String throws NullPointerException, so every record's summary
            // must be non-null; summaries outside the four cases are skipped.
            switch (summary) {
                case "其他":
                    fourth += 1;
                    break;
                case "数学":
                    second += 1;
                    break;
                case "英语":
                    third += 1;
                    break;
                case "语文":
                    first += 1;
                    break;
            }
        }
        // Concatenating with an empty string turns each int into its decimal text; a subject with
        // no records shows 0.
        this.chineseCount.setText("" + first);
        this.mathCount.setText("" + second);
        this.englishCount.setText("" + third);
        this.otherCount.setText("" + fourth);
    }
}
