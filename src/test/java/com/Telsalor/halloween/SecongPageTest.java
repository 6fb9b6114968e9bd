/*
 * Robolectric tests for the wallpaper grid screen: the 120-item, 3-column grid, the tap that opens
 * the pager, the every-second-tap interstitial rule, release of ads on destroy, the store and
 * privacy links, the rate dialog on third launch, system-bar insets and the sticky banner.
 * WallpaerPagerActivityTest reuses the static helpers. Static fields in MainActivity and the
 * AppRate singleton are reset before each test, so tap counts and loaders do not carry over.
 */
package com.Telsalor.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    @Before
    public void resetStaticState() throws Exception {
        // Starting at zero makes the tap parity below predictable: the first tap is odd, the
        // second even.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps the first context it is given; each test has a new application.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The field is static, so set takes a null target; clearing it makes AppRate build a fresh
        // instance on this test's application.
        singleton.set(null, null);
    }

    static String url(int index) {
        // index is zero-based while the file names start at 1: url(0) ends in halloween1.jpg and
        // url(119) in halloween120.jpg.
        return "https://www.wallpapers.example/halloween/halloween" + (index + 1) + ".jpg";
    }

    static void idle() {
        // Advances the main looper clock by one second and runs every task due by then, such as
        // the ad loaders' callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static SecongPage openGrid() {
        // setup() drives create, start, post-create, resume and visible, so the grid is laid out
        // before idle() runs the posted work.
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        idle();
        return page;
    }

    /** The URL that Glide was asked to load into this view. */
    static Object glideModel(View view) throws Exception {
        // Glide keeps its request on the target view under this tag; a view with no load has no
        // request there, and the next line throws NullPointerException.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Reads the request's private model field by reflection, so this needs that field to be
        // declared on the request's own class.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    static void assertOpensDeveloperPageInStore(Activity activity, int linkId) {
        // performClick runs the link's listener at once, so the started intent is recorded before
        // getNextStartedActivity reads it.
        activity.findViewById(linkId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());
        // The package pins the intent to the Play Store app.
        assertEquals("com.android.vending", intent.getPackage());
    }

    static void assertSystemBarsPad(Activity activity, int topBarId, int bottomFrameId) {
        // The first child of android.R.id.content is the activity's own layout root, which
        // receives the dispatched insets.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Top 24 and bottom 48 differ, so padding applied to the wrong edge fails the check.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, activity.findViewById(topBarId).getPaddingTop());
        assertEquals(48, activity.findViewById(bottomFrameId).getPaddingBottom());
    }

    static void assertStickyBannerLoaded(Activity activity, int spacerId) {
        BannerAdView banner = activity.findViewById(R.id.adContainerView);
        // The banner shows "Ad" and its unit id only after a load with both unit id and size set,
        // so this confirms the screen configured and loaded it.
        assertEquals("Ad", banner.getText().toString());
        assertEquals(activity.getString(R.string.Banner_Ad_Unit_ID), banner.getContentDescription());
        assertTrue(banner.getLayoutParams().height > 0);
        // At 480 dp of width or less the sticky height is 50 dp, so at density 1 the banner and
        // its spacer would both be 50 px.
        assertEquals(banner.getLayoutParams().height, activity.findViewById(spacerId).getLayoutParams().height);
    }

    @Test
    public void gridShows120WallpapersIn3ColumnsInListOrder() throws Exception {
        // Position 0 is bound at setup; position 119 gets a view only after scrollToPosition and
        // idle, or findViewByPosition returns null.
        RecyclerView grid = openGrid().findViewById(R.id.rcvMain);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(120, grid.getAdapter().getItemCount());
        // getChildAt(0) is position 0 only while the grid sits at its top, which holds right after
        // opening.
        assertEquals(url(0), glideModel(grid.getChildAt(0)));

        grid.scrollToPosition(119);
        idle();
        View last = grid.getLayoutManager().findViewByPosition(119);
        assertEquals(url(119), glideModel(last));
    }

    @Test
    public void tapOnCellOpensPagerAtThatWallpaper() {
        SecongPage page = openGrid();
        RecyclerView grid = page.findViewById(R.id.rcvMain);
        // With 3 columns, position 4 is the middle cell of the second row.
        grid.getLayoutManager().findViewByPosition(4).performClick();

        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        assertEquals(120, intent.getStringArrayListExtra("list").size());
        assertEquals(url(119), intent.getStringArrayListExtra("list").get(119));
        // One tap raises the shared counter from its reset value of 0 to 1.
        assertEquals(1, MainActivity.clickCounterAd);
    }

    @Test
    public void interstitialShowsOnEverySecondTapOnceLoaded() {
        SecongPage page = openGrid();
        // The same cell is tapped every time, since only the shared tap counter decides what
        // happens.
        View cell = ((RecyclerView) page.findViewById(R.id.rcvMain)).getChildAt(0);

        cell.performClick();
        idle();
        // After tap 1, which is odd, no loader exists yet.
        assertNull(MainActivity.mInterstitialAdLoader);
        cell.performClick(); // second tap: nothing loaded yet, so nothing shows, and a load starts
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // idle() delivered the posted load callback, so an ad is now held for the next even tap.
        assertNotNull(MainActivity.mInterstitialAd);
        // Kept to check below that showing the ad replaces the loader with a new one.
        InterstitialAdLoader firstLoader = MainActivity.mInterstitialAdLoader;
        cell.performClick();
        idle();
        // Tap 3 is odd, so the held ad stays unshown.
        assertNull(ShadowDialog.getLatestDialog());

        cell.performClick();
        idle();
        // Tap 4 is even and an ad is held, so it shows as a full-screen dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        View placeholder = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // The matching unit id shows the dialog is the interstitial and not some other dialog.
        assertEquals(page.getString(R.string.Interstitial_Ad_Unit_ID), placeholder.getContentDescription());
        assertNotSame(firstLoader, MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void leavingGridReleasesBannerAndInterstitialLoader() {
        ActivityController<SecongPage> controller = Robolectric.buildActivity(SecongPage.class).setup();
        idle();
        View cell = ((RecyclerView) controller.get().findViewById(R.id.rcvMain)).getChildAt(0);
        cell.performClick();
        cell.performClick(); // the second tap creates the shared loader
        BannerAdView banner = controller.get().findViewById(R.id.adContainerView);

        // Destroy must destroy the banner and set the static loader back to null.
        controller.pause().stop().destroy();
        // An empty text shows the banner's destroy ran and cleared its placeholder.
        assertEquals("", banner.getText().toString());
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void moreAppsOpensDeveloperPageInStore() {
        assertOpensDeveloperPageInStore(openGrid(), R.id.textGoMarketSecondPage);
    }

    @Test
    public void privacyClickOpensInfoPageWithPolicy() {
        SecongPage page = openGrid();
        page.findViewById(R.id.PrivacyClick).performClick();

        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // InfoPage sets no text in code, so this checks that its layout binds textPrivacy to the
        // privacy_policy string.
        assertEquals(info.getString(R.string.privacy_policy), ((TextView) info.findViewById(R.id.textPrivacy)).getText().toString());
    }

    @Test
    public void rateDialogShowsOnThirdLaunchAndReportsClicks() {
        // Each openGrid builds a new SecongPage, which counts as one launch, and the dialog is
        // expected only on the third.
        openGrid();
        openGrid();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        openGrid();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The neutral button is expected to be logged as its which value, -3, under SecongPage's
        // class name as tag.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Lets the dialog's click handling and logging run before the log is read.
        idle();
        assertTrue(ShadowLog.getLogsForTag(SecongPage.class.getName()).stream()
                .anyMatch(log -> log.msg.equals(Integer.toString(DialogInterface.BUTTON_NEUTRAL))));
    }

    @Test
    public void systemBarInsetsPadTopBarAndBottomFrame() {
        // textMore1 is this screen's top bar and frame1 its bottom frame.
        assertSystemBarsPad(openGrid(), R.id.textMore1, R.id.frame1);
    }

    @Test
    public void stickyBannerLoadsAfterLayoutAboveSpacer() {
        // SpaceAdsSecondPage is the spacer that must match the banner's height.
        assertStickyBannerLoaded(openGrid(), R.id.SpaceAdsSecondPage);
    }
}
