package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.CustomAdapter;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a banner adapter.
 */
public abstract class CustomBannerAdapter extends CustomAdapter {
    public EventListener mImpressionEventListener;

    public interface EventListener {
        void onBannerAdShow();

        void onBannerAdClicked();
    }

    public abstract View getBannerView();
}
