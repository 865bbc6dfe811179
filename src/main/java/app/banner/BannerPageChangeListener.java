/*
 * Keeps a SimpleGuideBanner's current index, indicator and indicator visibility in step with the
 * page the pager selects. Scroll and scroll-state events are ignored.
 */
package app.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SimpleGuideBanner banner;

    public BannerPageChangeListener(SimpleGuideBanner simpleGuideBanner) {
        this.banner = simpleGuideBanner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        SimpleGuideBanner banner = this.banner;

        // The modulo maps a pager position onto the item list, so with 4 items position 6 becomes
        // index 2. An empty item list makes this throw ArithmeticException.
        banner.currentIndex = position % banner.items.size();
        banner.setCurrentIndicator(banner.currentIndex);

        // The indicator hides on the last page only when looping is off.
        banner.indicatorLayout.setVisibility(
                (banner.currentIndex == banner.items.size() - 1 && !banner.autoLoop) ?
                        View.GONE : View.VISIBLE
        );

        banner.previousIndex = banner.currentIndex;
    }
}
