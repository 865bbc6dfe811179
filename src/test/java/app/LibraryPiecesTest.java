/*
 * Calls each piece directly with hand-set fields instead of going through the screens that use it,
 * then checks the state it leaves behind: the provider handed on, the cleaner thread ended, the
 * banner's executor shut down, the wheel offset and the photo page's look.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdEventHandler;
import ads.task.DispatchRunnable;

import app.banner.IndicatorBanner;
import app.dispatch.FragmentHolder;
import app.picker.ScrollHandler;
import app.tracker.ReferenceCleaner;

import com.xuexiang.xui.widget.banner.widget.loopviewpager.LoopViewPager;
import com.xuexiang.xui.widget.imageview.preview.ui.BasePhotoFragment;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import components.OptionalProvider;

import inject.ComponentProvider;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library pieces that callers hand work to: providers, the reference cleaner, banner, wheel, photo page. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void optionalProviderHandsTheProviderToTheWaitingHandler() {
        ComponentProvider provider = () -> "component";
        OptionalProvider slot = new OptionalProvider();
        Provider[] handed = new Provider[1];
        slot.handler = given -> handed[0] = given;

        // Kind 5 must both store the provider as the slot's delegate and pass that same instance
        // to the waiting handler; assertSame checks identity, not equality.
        new DispatchRunnable(5, provider, slot).run();

        assertSame(provider, slot.delegate);
        assertSame(provider, handed[0]);
    }

    @Test
    public void referenceCleanerEndsWhenInterrupted() throws Exception {
        Thread cleaner = new Thread(new FragmentHolder(22, new ReferenceCleaner()));
        cleaner.start();
        cleaner.interrupt();
        // The bounded join makes a cleaner that ignores the interrupt fail the assertion instead
        // of hanging the run.
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }

    @Test
    public void autoScrollStopsWhenTheBannerLeavesTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IndicatorBanner banner = new IndicatorBanner(activity, null) { };
        banner.context = activity;
        banner.viewPager = new LoopViewPager(activity);
        banner.items = Arrays.asList("a", "b");
        banner.autoPlay = true;
        banner.interval = 5;
        banner.initialDelay = 5;
        // Adding the banner to the activity's content view attaches it to a window, which removing
        // it later undoes.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner);
        banner.startAutoScroll();
        // The executor is kept in a local because the banner clears its own field once it leaves
        // the window.
        ScheduledExecutorService executor = banner.autoScrollExecutor;
        assertFalse(executor.isShutdown());

        content.removeView(banner);
        assertTrue(executor.isShutdown());
        assertNull(banner.autoScrollExecutor);
        assertFalse(banner.scheduled);
    }

    @Test
    public void wheelSettlesOnTheNearestItem() {
        WheelView wheel = new WheelView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        float h = wheel.getItemHeight();
        // three quarters past an item: it moves on by the last quarter
        wheel.totalScrollY = 2 * h + 0.75f * h;
        // Message 2000 is handed straight to the handler, with no looper involved.
        new ScrollHandler(wheel).handleMessage(Message.obtain(null, 2000));
        wheel.cancelFuture();
        // A total of 2.75 item heights leaves 0.75h past the third item, so the offset to settle
        // is h/4, allowed to differ by one pixel.
        assertEquals(h / 4, wheel.offset, 1);
    }

    @Test
    public void photoPageTurnsFullyOpaque() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePhotoFragment page = new BasePhotoFragment();
        // With a null container and no saved state the call still builds the loadingView and
        // rootView that setPhotoAlpha then changes.
        page.onCreateView(LayoutInflater.from(activity), null, null);

        new AdEventHandler(0, page).setPhotoAlpha(255);

        assertEquals(View.GONE, page.loadingView.getVisibility());
        // 0xFF000000 is black at full alpha, matching the 255 passed in.
        assertEquals(0xFF000000, ((ColorDrawable) page.rootView.getBackground()).getColor());
    }
}
