// Stand-in for XUI's LoopViewPager: a ViewPager that pages round its adapter's pages without end.
// The wrapper repeats the real pages in blocks and paging starts in the middle block.
package com.xuexiang.xui.widget.banner.widget.loopviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    static final int BLOCKS = 200;
    private Wrapper wrapper;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getPageAdapterWrapper() {
        return wrapper;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
        if (adapter != null) {
            super.setCurrentItem(BLOCKS / 2 * adapter.getCount(), false);
        }
    }

    /** Goes to real page item of the block shown (the page count is the next block's first page). */
    @Override
    public void setCurrentItem(int item) {
        int count = wrapper == null ? 0 : wrapper.real.getCount();
        int current = getCurrentItem();
        super.setCurrentItem(count == 0 ? item : current - current % count + item);
    }

    static final class Wrapper extends PagerAdapter {
        final PagerAdapter real;

        Wrapper(PagerAdapter real) {
            this.real = real;
        }

        @Override
        public int getCount() {
            // Only BLOCKS copies, unlike XUI's endless loop: 3 pages give 600, start at 300, and
            // paging stops 300 pages away.
            return real.getCount() * BLOCKS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, position % real.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, position % Math.max(1, real.getCount()), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return real.getItemPosition(object);
        }
    }
}
