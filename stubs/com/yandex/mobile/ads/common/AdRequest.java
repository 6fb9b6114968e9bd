// Stand-in for the Yandex Mobile Ads SDK, an ad service that cannot be had here.
package com.yandex.mobile.ads.common;

/** A banner ad request; it carries nothing here. */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
