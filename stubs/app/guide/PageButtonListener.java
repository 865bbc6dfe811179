// Stand-in for the guide banner's page buttons (XUI's SimpleGuideBanner click lambdas, renamed copy):
// kind 0 (tv_next_page) goes to the next page, kind 1 (tv_previous_page) to the previous one.
package app.guide;

import android.view.View;

import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;

public final class PageButtonListener implements View.OnClickListener {
    public final SimpleGuideBanner banner;
    public final int kind;

    public PageButtonListener(SimpleGuideBanner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        banner.viewPager.setCurrentItem(banner.currentIndex + (kind == 0 ? 1 : -1));
    }
}
