// Stand-in for the Yandex Mobile Ads SDK, an ad service that cannot be had here.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A banner that loads on the main looper once an ad unit id and a size are set, and then shows a
 * plain placeholder, the word "Ad" on a solid colour, at the size's height, described by its ad unit id.
 */
public class BannerAdView extends TextView {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (adUnitId == null || adSize == null) {
                String why = adUnitId == null ? "no ad unit id is set" : "no ad size is set";
                if (listener != null) listener.onAdFailedToLoad(new AdRequestError(why));
                return;
            }
            getLayoutParams().height = adSize.getHeightInPixels(getContext());
            setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            setTextColor(Color.WHITE);
            setText("Ad");
            setContentDescription(adUnitId);
            requestLayout();
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
        setText(null);
        setBackground(null);
    }
}
