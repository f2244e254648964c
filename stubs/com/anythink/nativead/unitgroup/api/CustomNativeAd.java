package com.anythink.nativead.unitgroup.api;

import android.view.ViewGroup;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): a loaded native ad. The host has it shown in a
 * container with prepare and hears its impressions and clicks.
 */
public abstract class CustomNativeAd {
    public EventListener eventListener;

    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    public void setNativeEventListener(EventListener listener) {
        eventListener = listener;
    }

    public abstract void prepare(ViewGroup container);

    public void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed();
        }
    }

    public void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }
}
