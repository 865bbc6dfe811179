/*
 * Base for a paging image banner. Subclasses fill the view pager, items and indicator state, and
 * this class supplies auto-scroll, pausing on touch, scroller timing and container sizing.
 * Auto-scroll runs on a single-thread scheduled executor that repeatedly runs a FragmentHolder
 * task built with this banner. The scheduled flag and autoScrollExecutor together mark whether a
 * schedule is live. A touch down or detaching from the window shuts the executor and clears the
 * flag, and a touch up, cancel or later startAutoScroll call starts a fresh one. Typeface changes
 * reach only the text view.
 */
package app.banner;

import app.dispatch.FragmentHolder;
import app.scroller.FixedSpeedScroller;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;

import io.github.inflationx.calligraphy3.HasTypeface;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class AbstractBanner extends RelativeLayout implements HasTypeface {

    public static final int DEFAULT_INDEX = 0;

    public int itemWidth;
    public int itemHeight;

    public boolean autoLoop;
    public int currentIndex;

    /**
     * Copied into the replacement scroller by replaceScroller, so a new value takes effect only if
     * it is set before that call.
     */
    public int scrollDuration;

    public boolean showSinglePage;
    public boolean autoPlay;
    /**
     * Period between auto-scroll runs in seconds, because startAutoScroll schedules with
     * TimeUnit.SECONDS.
     */
    public long interval;
    /**
     * Delay before the first auto-scroll run, also in seconds.
     */
    public long initialDelay;

    public List items;
    public ViewPager viewPager;
    public TextView textView;
    public LinearLayout guideLayout;
    public LinearLayout indicatorLayout;

    public int previousIndex;
    public BannerPageChangeListener pageChangeListener;
    public Handler handler;


    public Context context;

    public float containerScale;
    public boolean useFixedWidth;

    public RelativeLayout pagerContainer;

    public DisplayMetrics displayMetrics;

    /**
     * True while autoScrollExecutor holds a live schedule. startAutoScroll returns early when it
     * is set, so repeated calls do not stack schedules.
     */
    public boolean scheduled;
    public ScheduledExecutorService autoScrollExecutor;
    public Class pageClass;

    public AbstractBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28. It reads the context field, so that field must be set first.
     */
    public final int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public abstract void setCurrentIndicator(int position);

    public final void startAutoScroll() {
        // 如果不能自动滚动或已经启动了自动滚动，则直接返回
        if (!canAutoScroll() || scheduled) {
            return;
        }
        // 如果ViewPager是LoopViewPager并且启用了自动播放
        if (viewPager instanceof LoopViewPager && autoPlay) {
            // 如果自动滚动执行器不为null，关闭并将其置为null
            if (autoScrollExecutor != null) {
                // Any older executor is shut down before a new one is made, so the banner does not
                // keep an old schedule running beside the new one.
                autoScrollExecutor.shutdown();
                autoScrollExecutor = null;
            }
            scheduled = false;
            // 创建一个新的自动滚动执行器
            autoScrollExecutor = Executors.newSingleThreadScheduledExecutor();
            // 安排一个任务以固定的时间间隔滚动到下一个页面
            autoScrollExecutor.scheduleAtFixedRate(new FragmentHolder(9,this), initialDelay, interval, TimeUnit.SECONDS);
            scheduled = true;
        } else {
            // Without a LoopViewPager, or with autoPlay off, nothing is scheduled and the flag
            // stays false.
            scheduled = false;
        }
    }

    /**
     * Needs a pager and a non-empty item list, and a single item counts only when showSinglePage
     * is set. For example, one item with showSinglePage false returns false, while two items
     * return true either way.
     */
    public final boolean canAutoScroll() {
        return viewPager != null && items != null && items.size() > 0 && (showSinglePage || items.size() != 1);
    }

    /**
     * If the field lookup or assignment throws, the stack trace is printed and the pager keeps its
     * own scroller.
     */
    public final void replaceScroller() {
        try {
            // ViewPager 的滚动器只能通过反射替换
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(context, new AccelerateDecelerateInterpolator());
            fixedSpeedScroller.duration = scrollDuration;
            declaredField.set(this.viewPager, fixedSpeedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-scroll pauses for the whole gesture: down stops the executor, and up or cancel
        // restarts it through startAutoScroll, which still applies its own checks. The event is
        // always passed on, so the pager still receives the swipe.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrollExecutor != null) {
                    autoScrollExecutor.shutdown();
                    autoScrollExecutor = null;
                }
                scheduled = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Auto-scroll ends with the view, so its thread no longer holds the view and its context. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoScrollExecutor != null) {
            autoScrollExecutor.shutdown();
            autoScrollExecutor = null;
        }
        scheduled = false;
    }

    public float getContainerScale() {
        return containerScale;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 设置容器的缩放比例
     *
     * @param scale 缩放比例
     */
    public void setContainerScale(float scale) {
        // 设置容器的缩放比例
        this.containerScale = scale;

        // 如果缩放比例大于 1.0
        if (scale > 1.0f) {
            // 将缩放比例设置为 1.0
            this.containerScale = 1.0f;
        }

        // 根据缩放比例计算新的项目高度
        this.itemHeight = (int) (this.itemWidth * this.containerScale);

        // 移除原有的 ViewPager 和 PagerContainer
        removeView(viewPager);
        // At this point itemHeight is itemWidth times the capped scale. Width 1080 with scale 0.5
        // gives 540, and scale 1.4 is clamped to 1.0, giving 1080.
        removeView(pagerContainer);

        // 创建新的布局参数
        LayoutParams params = new LayoutParams(this.itemWidth, this.itemHeight);

        // 添加新的 ViewPager 和 PagerContainer
        addView(viewPager, params);
        // Adding pagerContainer after viewPager puts it later in the child order, so it draws
        // above the pager at the same size.
        addView(pagerContainer, params);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // Only the caption text view gets the typeface, and the call is skipped while that view is
        // null.
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }

}
