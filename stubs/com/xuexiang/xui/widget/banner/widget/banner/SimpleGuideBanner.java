// Stand-in for XUI's SimpleGuideBanner, on the app's copy of XUI's banner bases (app.banner): pages through its
// items (any model Glide loads) with a dot per page, auto-scrolls in a loop when autoLoop and autoPlay are set,
// and keeps the page it shows in currentIndex.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.banner.BannerPageChangeListener;
import app.banner.GuidePagerAdapter;
import app.banner.IndicatorBanner;
import app.connection.HandlerCallback;

import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class SimpleGuideBanner extends IndicatorBanner {
    /** Set when items changed, so the next auto-scroll step refreshes the pages first. */
    public boolean refreshAdapter;

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
        interval = 5;
        initialDelay = 5;
        scrollDuration = 450;
        indicatorViews = new ArrayList();
        selectedDrawable = dot(0xFF7B4DFF);
        unselectedDrawable = dot(0xFFBDBDBD);
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
    }

    private Drawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(dpToPx(8), dpToPx(8));
        return dot;
    }

    /** Shows items as pages with the first one selected, and starts auto-scroll if it may. */
    public void setSource(List items) {
        this.items = items;
        removeAllViews();
        viewPager = autoLoop ? new LoopViewPager(context) : new ViewPager(context);
        replaceScroller();
        viewPager.setAdapter(new GuidePagerAdapter(this));
        pageChangeListener = new BannerPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(dpToPx(3), 0, dpToPx(3), 0);
            indicatorViews.add(dot);
            indicatorLayout.addView(dot);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dpToPx(16);
        addView(indicatorLayout, params);
        if (!items.isEmpty()) {
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
        startAutoScroll();
    }
}
