// Stand-in for the Yandex Mobile Ads SDK, an ad service that cannot be had here.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A sticky banner size: the given width, and a height of 50 dp up to 480 dp of width, 90 dp above. */
public final class BannerAdSize {
    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp > 480 ? 90 : 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
