package com.solvolix.sdk.ad.listener;

import com.solvolix.sdk.ad.banner.APAdBannerView;
import com.solvolix.sdk.core.others.APAdError;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here).
 */
public interface APAdBannerViewListener {
    void onAPAdBannerViewLoadFail(APAdBannerView bannerView, APAdError error);

    void onAPAdBannerViewLoadSuccess(APAdBannerView bannerView);

    void onAPAdBannerViewPresentSuccess(APAdBannerView bannerView);

    void onAPAdBannerViewClick(APAdBannerView bannerView);
}
