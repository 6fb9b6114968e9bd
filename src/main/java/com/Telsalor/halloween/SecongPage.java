/*
 * Shows a three-column grid of 120 wallpaper image URLs, with a sticky Yandex banner, a rate-app
 * prompt, a link to the developer's Play Store page and a link to InfoPage. onCreate wires the
 * views, sizes a spacer from an early ad-size estimate, and registers a one-shot layout listener
 * that later sizes and loads the banner from the container's real width. Interstitial ads use
 * static state kept on MainActivity: showInterstitial counts calls and shows the stored ad on
 * every second one, then reloadInterstitialAds builds a new loader whose listener stores the next
 * ad, and loadInterstitialAd sends the request. onDestroy releases the banner and drops the shared
 * loader together with its listener.
 */
package com.Telsalor.halloween;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.halloween.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * Instance field, so each new activity starts with an empty list and onCreate's adds leave
     * exactly 120 entries, in insertion order, before the list goes to the adapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    // Yandex Ads
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {super(R.layout.activity_wallpaer_pager);}
    /**
     * Assigned in onCreate before any listener can fire; getAdSize and loadBannerAd both read it,
     * so they can only run after the inflate below.
     */
    private ActivitySecongPageBinding mBinding;

    /**
     * Order matters here: the binding must exist before insets, the layout listener, the spacer
     * and the click listeners touch its views, and the list must be filled before it is passed to
     * the adapter at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ViewBinding build
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so every view reached through mBinding
        // below belongs to what is on screen.
        setContentView(mBinding.getRoot());

        //Set the background so that it fills the entire layout
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        //set padding for Entire View for do not cover by status bar and Bottom navigation
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            // Only the system-bar insets are read; left and right values are ignored, so only the
            // top and bottom edges get padding.
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The header text is pushed below the status bar and the bottom frame above the
            // navigation bar, since the window now draws edge to edge.
            mBinding.textMore1.setPadding(0, insets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, insets.bottom);

            // Returning the insets unconsumed lets child views of the root still receive them.
            return windowInsets;
        });

                // Add a global layout listener to ensure the view is drawn
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to avoid being called multiple times
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // By the time the first layout pass finishes, the container has a measured width,
                // so getAdSize uses it instead of the screen-width fallback; the listener is
                // removed first so the banner is loaded once.
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // Step 2: Create an ad size.
        BannerAdSize adSize = getAdSize();

        // size of space view is equal to size of Ad
        ViewGroup.LayoutParams layoutParams = mBinding.SpaceAdsSecondPage.getLayoutParams();

        // Set the desired measurements directly in pixels
        layoutParams.height = adSize.getHeightInPixels(this);

        // The spacer's height comes from an ad size computed before layout, when the container
        // width is still 0, so it is based on the full screen width; for example 1080 px at
        // density 2.75 gives 393 dp. requestLayout is needed because editing the LayoutParams in
        // place does not by itself trigger a new layout pass.
        mBinding.SpaceAdsSecondPage.requestLayout();

                //rate app dialog monitor
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        // The clicked button's id is only logged; no other action depends on it.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        // Must follow monitor(), which records this launch, so the launch count and install days
        // set above are checked against the updated values.
        AppRate.showRateDialogIfMeetsConditions(this);

        // launch the related app on play store
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the developer page as a VIEW intent; setPackage below limits it to the
                // Play Store app instead of offering a chooser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        // goto privacy page
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Explicit intent to InfoPage; this activity stays on the back stack underneath
                // it.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);

            }
        });

                //add image urls to arrayList
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween1.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween2.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween3.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween4.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween5.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween6.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween7.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween8.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween9.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween10.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween11.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween12.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween13.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween14.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween15.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween16.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween17.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween18.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween19.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween20.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween21.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween22.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween23.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween24.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween25.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween26.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween27.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween28.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween29.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween30.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween31.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween32.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween33.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween34.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween35.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween36.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween37.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween38.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween39.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween40.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween41.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween42.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween43.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween44.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween45.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween46.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween47.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween48.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween49.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween50.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween51.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween52.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween53.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween54.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween55.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween56.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween57.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween58.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween59.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween60.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween61.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween62.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween63.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween64.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween65.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween66.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween67.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween68.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween69.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween70.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween71.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween72.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween73.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween74.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween75.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween76.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween77.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween78.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween79.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween80.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween81.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween82.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween83.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween84.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween85.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween86.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween87.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween88.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween89.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween90.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween91.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween92.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween93.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween94.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween95.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween96.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween97.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween98.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween99.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween100.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween101.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween102.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween103.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween104.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween105.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween106.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween107.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween108.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween109.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween110.jpg");

        imgArrylist.add("https://www.wallpapers.example/halloween/halloween111.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween112.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween113.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween114.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween115.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween116.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween117.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween118.jpg");
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween119.jpg");
        // This is the last of the 120 additions, so index 0 holds halloween1 and index 119 holds
        // halloween120.
        imgArrylist.add("https://www.wallpapers.example/halloween/halloween120.jpg");

        //set value into Recyclerview using a 3-column grid layout
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity and the filled list; with three columns the 120 items
        // form 40 rows.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);

    }

    /**
     * MainActivity.clickCounterAd is static, so the count carries over between screens and
     * activity instances. It is incremented first, then tested: a count going from 3 to 4 shows an
     * ad, from 4 to 5 does not. After wrapping past Integer.MAX_VALUE the value is negative, and
     * even negatives still give 0 from % 2, so the every-second-call pattern holds.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {

            // With no ad stored yet, nothing is shown, but a reload still starts below.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
            }

            // Runs on every even count, whether or not an ad was shown, so a new request follows
            // each such call.
            reloadInterstitialAds();

        }
    }

    /**
     * Replaces the static loader on MainActivity with one bound to this activity, attaches a
     * listener that writes any loaded ad into the static MainActivity.mInterstitialAd, and then
     * requests an ad. The listener is set before loadInterstitialAd so a fast result reaches it.
     * On a destroyed activity it only logs and leaves the existing loader and ad as they are.
     */
    public void reloadInterstitialAds(){
        // Check if the activity is destroyed before attempting to load a new ad
        if (!isDestroyed()) {
            // Load the next ad
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(SecongPage.this);

            // The listener is an anonymous inner class, so it keeps a reference to this activity
            // for as long as the loader holds it; onDestroy clears it for that reason.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    MainActivity.mInterstitialAd = interstitialAd;
                    // Logged at error level under the CheckAds tag, the same as the failure paths,
                    // so all ad events appear in one filtered log.
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError error) {
                    // Ad failed to load with AdRequestError.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + error.getDescription());
                }
            });

            // Create an ad request to load the ad.
            loadInterstitialAd();
        } else {
            // The activity is destroyed, handle accordingly
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    /**
     * Sends a request only when a loader exists; after onDestroy has nulled the shared loader this
     * does nothing until reloadInterstitialAds builds a new one. The ad unit id comes from the
     * Interstitial_Ad_Unit_ID string resource.
     */
    public void loadInterstitialAd() {

        if (MainActivity.mInterstitialAdLoader != null){
            // Create an ad request to load the ad.
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(getResources().
                            getString(R.string.Interstitial_Ad_Unit_ID)).build();

            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    // create sticky banner ad size
    private BannerAdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        // Pixels per dp, for example 2.75 on a 440 dpi screen.
        float density = outMetrics.density;

        // Determine view width
        float adWidthPixels = mBinding.adContainerView.getWidth();

        // If ad view isn't laid out yet, assume full width of the screen
        if (adWidthPixels == 0) {
            // Before the first layout pass getWidth() returns 0, which would ask for a zero-width
            // ad, so the full display width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Rounds to the nearest whole dp: 1080 / 2.75 = 392.73, which becomes 393.
        int adWidthDp = Math.round(adWidthPixels / density);

        // Step 3 - Get sticky ad size and return for setting on the ad view.
        return BannerAdSize.stickySize(this, adWidthDp);
    }

    /**
     * The container view is itself the BannerAdView, so no new view is created; size, unit id and
     * listener are set on it before loadAd, and the same view is returned for onCreate to keep in
     * mediation_banner_yandex.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // Step 1 - Set the ad size and the ad unit ID on the banner view.
        BannerAdView bannerView = mBinding.adContainerView;
        bannerView.setAdSize(adSize);
        bannerView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        bannerView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If this callback occurs after the activity is destroyed, destroy the banner.
                // Note `isDestroyed` is a method on Activity.
                if (isDestroyed()) {
                    // mediation_banner_yandex is the view this method returned, so on a late load
                    // after destruction the banner is destroyed here rather than left loading in a
                    // finished activity.
                    if (mediation_banner_yandex != null)
                        mediation_banner_yandex.destroy();
                    // Nothing happens on a successful load while the activity is alive; the view
                    // shows the ad on its own.
                    return;
                }
            }

            // Failures, clicks, leaving and returning, and impressions are all ignored, so a
            // failed banner leaves the container without an ad and nothing retries.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onLeftApplication() {}

            @Override
            public void onReturnedToApplication() {}

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {}
        });

        // Step 5 - Start loading the ad in the background.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Must come after setAdSize and setAdUnitId above, since the request uses the size and
        // unit already set on the view.
        bannerView.loadAd(adRequest);

        return bannerView;
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before the first layout pass, in which case no
        // banner was ever loaded.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        // The shared loader's listener holds this activity, so both are dropped with it; the next
        // reload creates a new loader.
        if (MainActivity.mInterstitialAdLoader != null) {
            // Any ad already stored in MainActivity.mInterstitialAd is kept, so another screen can
            // still show it.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(null);
            MainActivity.mInterstitialAdLoader = null;
        }
        // Called last so the ad objects are released while the activity is still in a valid state.
        super.onDestroy();
    }
}
