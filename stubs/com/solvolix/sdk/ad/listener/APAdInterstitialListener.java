package com.solvolix.sdk.ad.listener;

import com.solvolix.sdk.ad.interstitial.APAdInterstitial;
import com.solvolix.sdk.core.others.APAdError;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here).
 */
public interface APAdInterstitialListener {
    void onApAdInterstitialPresentSuccess(APAdInterstitial ad);

    void onApAdInterstitialClick(APAdInterstitial ad);

    void onAPAdInterstitialDismiss(APAdInterstitial ad);

    void onApAdInterstitialPresentFail(APAdInterstitial ad, APAdError error);

    void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial ad);

    void onApAdInterstitialDidPresentLanding(APAdInterstitial ad);

    void onApAdInterstitialDidDismissLanding(APAdInterstitial ad);

    void onApAdInterstitialLoadSuccess(APAdInterstitial ad);

    void onApAdInterstitialLoadFail(APAdInterstitial ad, APAdError error);
}
