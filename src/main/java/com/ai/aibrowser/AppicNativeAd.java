/*
 * Adapts an Appic APAdNative to the mediation SDK's CustomNativeAd. prepare binds the wrapped ad
 * into the given container.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.solvolix.sdk.ad.nativ.APAdNative;

/**
 * An Appic native ad as the mediation SDK sees it.
 */
public class AppicNativeAd extends CustomNativeAd {
    public final APAdNative nativeAd;

    public AppicNativeAd(APAdNative nativeAd, Context context) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void prepare(ViewGroup container) {
        nativeAd.bindAdToView(container);
    }
}
