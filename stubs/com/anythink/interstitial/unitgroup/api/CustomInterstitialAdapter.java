package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.CustomAdapter;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): an interstitial adapter.
 */
public abstract class CustomInterstitialAdapter extends CustomAdapter {
    public EventListener mImpressListener;

    public interface EventListener {
        void onInterstitialAdShow();

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
