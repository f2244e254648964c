package com.anythink.core.api;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): what the host hears of an adapter's load.
 */
public interface CustomLoadListener {
    void onAdCacheLoaded(Object... ads);

    void onAdLoadError(String code, String message);
}
