/*
 * Shows the history screen: a row of five tab labels above a two-column grid of stored records,
 * plus a banner ad. onCreateView inflates the layout only on the first call and reuses rootView
 * afterwards. It pushes the header down by the status bar height held in WelcomeLogoActivity,
 * gives every tab a SelectionClickListener with its index, and marks tab 0 selected. It then
 * splits AppData.records into four lists by type string. The grid's adapter gets AppData.records
 * itself, and its clicks go to an AdBridgeAdapter.
 */
package com.example.framework.history;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework.R;
import com.example.framework.ui.WelcomeLogoActivity;

import app.ads.AdBridgeAdapter;
import app.select.SelectionClickListener;
import app.select.TypedItem;

import common.AdBannerHelper;
import common.AppData;

import java.util.ArrayList;
import java.util.Iterator;

public class HistoryFragment extends Fragment
{
    /**
     * Static, so it is shared by every instance; it stays -1 until onCreateView runs, and
     * selectTab ignores that value.
     */
    public static int currentTab = -1;

    public HistoryAdapter adapter;
    public Context context;
    public ArrayList allRecords;
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public LinearLayout topBar;
    public TextView tabFirst, tabSecond, tabThird, tabFourth;
    public TextView[] tabViews;
    public ArrayList photoSearchRecords;
    public ArrayList homeworkRecords;
    public ArrayList translationRecords;
    public ArrayList extractRecords;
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

    /**
     * Selected tabs get white text on the selector background; unselected ones get the label color
     * and no background. A negative index is a no-op, and an index of 5 or more throws because
     * tabViews holds five labels.
     */
    public final void selectTab(int index, boolean selected) {
        if (index < 0 ) {
            return;
        }
        final TextView textView = tabViews[index];
        textView.setTextColor(getResources().getColor(selected ? R.color.design_white_color: R.color.label_color));
        if (selected) {
            textView.setBackgroundResource(R.drawable.background_tab_selector);
        } else {
            textView.setBackground(null);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // A reused rootView still goes through all the lookups and wiring below on every call.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_history_search, container, false);
        }
        this.context = getContext();
        this.activity = getActivity();
        this.topBar = rootView.findViewById(R.id.view_header);
        // The header's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        params.topMargin = WelcomeLogoActivity.statusBarHeight;
        this.topBar.setLayoutParams(params);
        tabFirst = rootView.findViewById(R.id.btn_tab_first);
        tabSecond = rootView.findViewById(R.id.btn_tab_second);
        tabThird = rootView.findViewById(R.id.btn_tab_third);
        tabFourth = rootView.findViewById(R.id.btn_tab_fourth);
        TextView tabFifth = rootView.findViewById(R.id.btn_tab_fifth);
        // Array order gives each tab its index: slot i is the index selectTab and the listener
        // below use for that label.
        tabViews = new TextView[]{tabFirst, tabSecond, tabThird, tabFourth, tabFifth};
        for (int i = 0; i < tabViews.length; i++) {
            // The index i passed here equals the tab's slot in tabViews.
            tabViews[i].setOnClickListener(new SelectionClickListener(this, i, 0));
        }
        // Every view creation resets the selection to the first tab.
        currentTab = 0;
        selectTab(currentTab, true);
        // This assigns a reference, not a copy, so allRecords and AppData.records are the same
        // list.
        allRecords = AppData.records;
        photoSearchRecords = new ArrayList<>();
        homeworkRecords = new ArrayList<>();
        translationRecords = new ArrayList<>();
        extractRecords = new ArrayList<>();
        // Four separate passes each check every item against one type string. An item that matches
        // none of them ends up in no list, and getType() must be non-null for each item because
        // equals is called on it. For types A, B, A, the list for A gets 2 items.
        Iterator it1 = allRecords.iterator();
        while (it1.hasNext()) {
            TypedItem item1 = (TypedItem) it1.next();
            if (item1.getType().equals("拍照搜题")) {
               photoSearchRecords.add(item1);
            }
        }
        it1 = allRecords.iterator();
        while (it1.hasNext()) {
            TypedItem item2 = (TypedItem) it1.next();
            if (item2.getType().equals("作业批改")) {
                homeworkRecords.add(item2);
            }
        }
        it1 = allRecords.iterator();
        while (it1.hasNext()) {
            TypedItem item3 = (TypedItem) it1.next();
            if (item3.getType().equals("拍照翻译")) {
                translationRecords.add(item3);
            }
        }
        it1 = allRecords.iterator();
        while (it1.hasNext()) {
            TypedItem item4 = (TypedItem) it1.next();
            if (item4.getType().equals("文字提取")) {
                extractRecords.add(item4);
            }
        }
        // The grid must be set up after the layout is inflated, because it is looked up in
        // rootView.
        this.recyclerView = rootView.findViewById(R.id.photo_recyclerView);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this.context, 2,GridLayoutManager.VERTICAL,false);
        this.recyclerView.setLayoutManager(manager);
        // Logs the record count at error level under the tag shown.
        Log.e("initRv: ", "historyBeanArrayList=" + AppData.records.size());
        // The adapter holds AppData.records directly, so the grid shows every record in list
        // order.
        this.adapter = new HistoryAdapter(this.context, AppData.records);
        this.adapter.itemClickListener = new AdBridgeAdapter(12, this);
        this.recyclerView.setAdapter(this.adapter);
        FrameLayout adContainer = rootView.findViewById(R.id.fl_google_ad);
        // The banner helper gets both the context and the activity captured above.
        AdBannerHelper.loadBanner(context, activity, adContainer);
        return rootView;
    }


}
