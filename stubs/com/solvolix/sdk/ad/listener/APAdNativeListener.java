package com.solvolix.sdk.ad.listener;

import com.solvolix.sdk.ad.nativ.APAdNative;
import com.solvolix.sdk.core.others.APAdError;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here).
 */
public interface APAdNativeListener {
    void onApAdNativeDidLoadSuccess(APAdNative ad);

    void onApAdNativeDidLoadFail(APAdNative ad, APAdError error);

    void onAPAdNativePresentSuccess(APAdNative ad);

    void onApAdNativeDidClick(APAdNative ad);

    void onApAdNativeDidPresentLanding(APAdNative ad);

    void onApAdNativeDidDismissLanding(APAdNative ad);

    void onApAdNativeApplicationWillEnterBackground(APAdNative ad);
}
