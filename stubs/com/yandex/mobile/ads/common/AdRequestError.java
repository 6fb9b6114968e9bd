// Stand-in for the Yandex Mobile Ads SDK, an ad service that cannot be had here.
package com.yandex.mobile.ads.common;

/** Why an ad did not load. */
public final class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
