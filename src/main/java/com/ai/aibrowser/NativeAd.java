/*
 * Pairs a placement id with its network's CustomNativeAd, which AdShowHelper.showAd binds into a
 * container.
 */
package com.ai.aibrowser;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/**
 * A loaded native ad, as its network's adapter handed it on.
 */
public class NativeAd extends AdObject {
    public final CustomNativeAd customAd;

    public NativeAd(String adId, CustomNativeAd customAd) {
        super(adId);
        this.customAd = customAd;
    }
}
