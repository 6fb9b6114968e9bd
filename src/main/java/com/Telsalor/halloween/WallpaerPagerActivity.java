package com.Telsalor.halloween;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.Telsalor.halloween.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

/**
 * Full-screen pager over the wallpaper URL list passed in the intent, opened at the requested
 * position, with a sticky banner at the bottom.
 */
public class WallpaerPagerActivity extends AppCompatActivity {
    int pos;
    ArrayList<String> allImageList = new ArrayList<>();

    /**
     * The layout passed here is set during super.onCreate and then replaced by the binding root in
     * setContentView.
     */
    public WallpaerPagerActivity() {super(R.layout.activity_wallpaer_pager);}
    private ActivityWallpaerPagerBinding mBinding;

    // Yandex Ads
    private BannerAdView mediation_banner_yandex = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ViewBinding build
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //Set the background so that it fills the entire layout
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        //set padding for Entire View for do not cover by status bar and Bottom navigation
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, insets.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, insets.bottom);

            return windowInsets;
        });

        // Add a global layout listener to ensure the view is drawn
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remove the listener to avoid being called multiple times
                mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // adContainerView now has its real width. The listener is removed first, so the
                // banner loads only once.
                mediation_banner_yandex = loadBannerAd(getAdSize());
            }
        });

        // Step 2: Create an ad size.
        BannerAdSize adSize = getAdSize();

        // size of space view is equal to size of Ad
        ViewGroup.LayoutParams layoutParams = mBinding.spaceAdFullWallpaper.getLayoutParams();

        // Set the desired measurements directly in pixels
        layoutParams.height = adSize.getHeightInPixels(this);

        // Sized before layout from the screen width, so the spacer height matches the sticky
        // banner for a full-width container.
        mBinding.spaceAdFullWallpaper.requestLayout();

        //take position and arrayList in RecyclerView Activity
        pos = getIntent().getIntExtra("pos",0);
        // The keys "pos" and "list" must match the ones the caller put in the intent. A missing
        // position falls back to 0, and the field's empty list is replaced by whatever the intent
        // holds.
        allImageList = getIntent().getStringArrayListExtra("list");


        //set allImageList into Pager Adapter class for set value into viewPager
        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this,allImageList);
        // The adapter is set before the current item, so pos selects a page within this list.
        mBinding.viewPager.setAdapter(adapter);

        // set current position of viewPager from RecyclerView Activity
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow acts like the system back action and returns to the previous
                // screen.
                WallpaerPagerActivity.this.onBackPressed();
            }
        });

    }

    // create sticky banner ad size
    private BannerAdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float density = outMetrics.density;

        // Determine view width
        float adWidthPixels = mBinding.adContainerView.getWidth();

        // If ad view isn't laid out yet, assume full width of the screen
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, 1440 px at density 3.5 gives 411.4, which rounds to 411 dp for stickySize.
        int adWidthDp = Math.round(adWidthPixels / density);

        // Step 3 - Get sticky ad size and return for setting on the ad view.
        return BannerAdSize.stickySize(this, adWidthDp);
    }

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
                    // The banner is destroyed only when the activity is already gone and the field
                    // has been assigned.
                    if (mediation_banner_yandex != null)
                        mediation_banner_yandex.destroy();
                    return;
                }
            }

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
        bannerView.loadAd(adRequest);

        return bannerView;
    }

    @Override
    protected void onDestroy() {
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        super.onDestroy();
    }
}
