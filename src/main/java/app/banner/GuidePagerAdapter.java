/*
 * Pager adapter for a SimpleGuideBanner that builds one image page per item in the banner's list
 * and loads each item into the page's image view with Glide. The first page shows a start button
 * and the last page an end button, both wired to PageButtonListener with the banner, and every
 * page gets a HomeClickListener. Before loading, it lazily creates the shared AdBridgeAdapter
 * instance with a ConfigPrefs target, using double-checked locking.
 */
package app.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.ads.AdBridgeAdapter;
import app.config.ConfigPrefs;
import app.guide.PageButtonListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import com.example.framework.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {

    public final SimpleGuideBanner banner;

    public GuidePagerAdapter(SimpleGuideBanner simpleGuideBanner) {
        super();
        this.banner = simpleGuideBanner;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // A null item list counts as zero pages.
        List list = this.banner.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Every notifyDataSetChanged makes ViewPager destroy and rebuild all pages,
        // so changes to items always show.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {

        // Inflated without a parent. The page is attached by the addView at the end of this
        // method, and destroyItem later removes that same view.
        View inflate = View.inflate(this.banner.context, R.layout.item_simple_image, null);

        ImageView imageView = inflate.findViewById(R.id.iv);

        TextView startText = inflate.findViewById(R.id.tv_next_page);
        TextView endText = inflate.findViewById(R.id.tv_previous_page);

        Object obj = this.banner.items.get(position);

        // With a single item, both buttons show on the same page, because position 0 is also the
        // last index.
        startText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        endText.setVisibility(position == this.banner.items.size() - 1 ? View.VISIBLE : View.GONE);

        // The null check outside the lock skips synchronization once the instance exists. The
        // second check inside stops two threads from both creating it.
        if (AdBridgeAdapter.instance == null) {
            synchronized (AdBridgeAdapter.class) {
                if (AdBridgeAdapter.instance == null) {
                    AdBridgeAdapter adapter = new AdBridgeAdapter(0, false);
                    adapter.target = new ConfigPrefs(9);
                    AdBridgeAdapter.instance = adapter;
                }
            }
        }

        ((ConfigPrefs) AdBridgeAdapter.instance.target).getClass();

        Context context = imageView.getContext();
        // Throws with this message if the image view has no context, before Glide is ever called.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() "
                + "returns null (which usually occurs when getActivity() is called before the Fragment "
                + "is attached or after the Fragment is destroyed).");

        Glide.with(context).load(obj).into(imageView);

        // Listener argument 0 goes to the start button and 1 to the end button.
        startText.setOnClickListener(new PageButtonListener(this.banner, 0));
        endText.setOnClickListener(new PageButtonListener(this.banner, 1));
        inflate.setOnClickListener(new HomeClickListener(this, position));

        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == obj;
    }
}
