// Stand-in for the Yandex Mobile Ads SDK, an ad service that cannot be had here.
package com.yandex.mobile.ads.common;

/** Data of an ad impression; no impressions are reported here. */
public interface ImpressionData {
}
