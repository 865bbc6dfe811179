/*
 * Shows the records whose summary equals HomeFragment.defaultSubject in a two-column grid, with a
 * title made from that subject plus a fixed suffix, a back button and a banner ad. onCreate turns
 * on edge-to-edge drawing before setting the content view and attaches a SystemBarsInsetsListener
 * to the root view. It then filters AppData.records into wrongRecords and gives that list to a
 * HistoryAdapter whose clicks go to an AdEventHandler.
 */
package com.example.framework.history;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handler.ClickListener;
import handler.SystemBarsInsetsListener;

import com.example.framework.R;
import com.example.framework.home.HomeFragment;
import com.example.framework.ui.BaseActivity;

import app.select.TypedItem;

import common.AdBannerHelper;
import common.AppData;

import java.util.ArrayList;
import java.util.Iterator;

import ads.AdEventHandler;

public class WrongActivity extends BaseActivity
{
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public TextView backButton;
    public ArrayList wrongRecords;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_wrong);
        this.backButton = findViewById(R.id.rl_back);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main), new SystemBarsInsetsListener(6, this));
        this.backButton.setOnClickListener(new ClickListener(2, this));

        TextView subjectLabel = findViewById(R.id.text_subject_label);
        // defaultSubject is a static field of HomeFragment, so the title and the filter both use
        // its value at the moment onCreate runs.
        subjectLabel.setText(HomeFragment.defaultSubject.concat("错题"));
        this.wrongRecords = new ArrayList();
        // Every record needs a non-null summary, because equals is called on it.
        Iterator it = AppData.records.iterator();
        while (it.hasNext()) {
            TypedItem item = (TypedItem) it.next();
            if (item.summary.equals(HomeFragment.defaultSubject)) {
                this.wrongRecords.add(item);
            }
        }

        recyclerView = findViewById(R.id.photo_recyclerView);
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(manager);
        // wrongRecords is a separate list, so records added to AppData.records later appear only
        // after onCreate runs again.
        this.adapter = new HistoryAdapter(this, this.wrongRecords);
        this.adapter.itemClickListener = new AdEventHandler(12, this);
        this.recyclerView.setAdapter(this.adapter);
        FrameLayout adContainer = findViewById(R.id.fl_google_ad);
        AdBannerHelper.loadBanner(this, this, adContainer);
    }
}
