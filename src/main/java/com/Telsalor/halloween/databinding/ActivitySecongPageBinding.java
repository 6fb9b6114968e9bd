/*
 * Gives the grid screen typed references to the views of activity_secong_page. inflate builds the
 * view tree with no parent, and the private constructor resolves each id under that root once, so
 * later reads are plain field access. The root is returned detached, and the caller attaches
 * getRoot(), for example with setContentView.
 */
package com.Telsalor.halloween.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.halloween.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_secong_page.xml, written as the view binding generator would. */
public final class ActivitySecongPageBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView PrivacyClick;
    @NonNull
    public final Space SpaceAdsSecondPage;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final RecyclerView rcvMain;
    @NonNull
    public final TextView textGoMarketSecondPage;
    @NonNull
    public final TextView textMore1;

    private ActivitySecongPageBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        this.SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        this.adContainerView = rootView.findViewById(R.id.adContainerView);
        this.frame1 = rootView.findViewById(R.id.frame1);
        this.rcvMain = rootView.findViewById(R.id.rcvMain);
        this.textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        this.textMore1 = rootView.findViewById(R.id.textMore1);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means layout_* attributes on the XML root are not applied
        // here.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
