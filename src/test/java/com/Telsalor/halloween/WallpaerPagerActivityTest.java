/*
 * Robolectric tests for the full-screen pager, always opened as the grid opens it: SecongPage is
 * set up, cell 4 is tapped, and the recorded intent starts WallpaerPagerActivity. They check the
 * start page and a swipe to the next one, the back control, the store link, insets, the banner and
 * its release on destroy, reusing SecongPageTest's helpers.
 */
package com.Telsalor.halloween;

import static com.Telsalor.halloween.SecongPageTest.glideModel;
import static com.Telsalor.halloween.SecongPageTest.idle;
import static com.Telsalor.halloween.SecongPageTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    /** Opens the pager as the grid does, from a tap on cell 4. */
    private static ActivityController<WallpaerPagerActivity> openFromGrid() {
        SecongPage grid = SecongPageTest.openGrid();
        ((RecyclerView) grid.findViewById(R.id.rcvMain)).getLayoutManager().findViewByPosition(4).performClick();
        // Building from the grid's own intent keeps the pos and list extras exactly as the adapter
        // wrote them.
        ActivityController<WallpaerPagerActivity> pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup();
        idle();
        return pager;
    }

    /** The page that the pager has scrolled to. */
    private static View currentPage(ViewPager viewPager) {
        // Pages sit side by side and the pager scrolls by whole pages, so the current page is the
        // child whose left edge equals scrollX.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (page.getLeft() == viewPager.getScrollX()) return page;
        }
        // Fails loudly when no child lines up, so a glideModel call never runs on the wrong page.
        throw new AssertionError("no page at the scroll position");
    }

    @Test
    public void pagerOpensAtTappedWallpaperAndSwipesToNext() throws Exception {
        ViewPager viewPager = openFromGrid().get().findViewById(R.id.viewPager);
        assertEquals(120, viewPager.getAdapter().getCount());
        // Opened from a tap on cell 4, the pager must start at item 4, not 0.
        assertEquals(4, viewPager.getCurrentItem());
        assertEquals(url(4), glideModel(currentPage(viewPager)));

        viewPager.beginFakeDrag();
        // Dragging left by 70% of the width passes the halfway point, so release should settle on
        // item 5.
        viewPager.fakeDragBy(-0.7f * viewPager.getWidth());
        viewPager.endFakeDrag();
        idle();
        // Robolectric draws no frames: let the pager settle as its drawing would, then lay it out.
        viewPager.computeScroll();
        // The first call moves the finished scroller to its end position; the second finds it done
        // and completes the scroll, which updates the current item.
        viewPager.computeScroll();
        idle();
        assertEquals(5, viewPager.getCurrentItem());
        assertEquals(url(5), glideModel(currentPage(viewPager)));
    }

    @Test
    public void backControlClosesPager() {
        WallpaerPagerActivity pager = openFromGrid().get();
        pager.findViewById(R.id.linerImageBack).performClick();
        // isFinishing shows the back control called finish on the pager.
        assertTrue(pager.isFinishing());
    }

    @Test
    public void moreAppsOpensDeveloperPageInStore() {
        // textButton2 is this screen's store link.
        SecongPageTest.assertOpensDeveloperPageInStore(openFromGrid().get(), R.id.textButton2);
    }

    @Test
    public void systemBarInsetsPadTopBarAndBottomFrame() {
        // textMore2 is the top bar and frame2 the bottom frame here.
        SecongPageTest.assertSystemBarsPad(openFromGrid().get(), R.id.textMore2, R.id.frame2);
    }

    @Test
    public void stickyBannerLoadsAfterLayoutAboveSpacer() {
        // spaceAdFullWallpaper is the spacer matched against the banner height.
        SecongPageTest.assertStickyBannerLoaded(openFromGrid().get(), R.id.spaceAdFullWallpaper);
    }

    @Test
    public void leavingPagerDestroysBanner() {
        ActivityController<WallpaerPagerActivity> pager = openFromGrid();
        BannerAdView banner = pager.get().findViewById(R.id.adContainerView);
        pager.pause().stop().destroy();
        // An empty text shows that destroying the activity destroyed the banner.
        assertEquals("", banner.getText().toString());
    }
}
