package com.solvolix.sdk.ad.banner;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): the banner sizes, in dp.
 */
public enum APAdBannerSize {
    APAdBannerSize320x50, APAdBannerSize468x60, APAdBannerSize728x90
}
