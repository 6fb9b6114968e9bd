/*
 * Gives the pager screen typed access to the views of activity_wallpaer_pager. inflate creates the
 * tree without a parent, and the constructor looks up every id once beneath that root, so callers
 * read fields instead of searching again. The caller attaches the detached root returned by
 * getRoot().
 */
package com.Telsalor.halloween.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.halloween.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_wallpaer_pager.xml, written as the view binding generator would. */
public final class ActivityWallpaerPagerBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final LinearLayout linerImageBack;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final ViewPager viewPager;

    private ActivityWallpaerPagerBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        // R.id.adContainerView is the same id the grid binding uses; each lookup is scoped to this
        // root, so the two screens' banners stay separate views.
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame2 = rootView.findViewById(R.id.frame2);
        this.linerImageBack = rootView.findViewById(R.id.linerImageBack);
        this.spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        this.textButton2 = rootView.findViewById(R.id.textButton2);
        this.textMore2 = rootView.findViewById(R.id.textMore2);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
