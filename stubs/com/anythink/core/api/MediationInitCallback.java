package com.anythink.core.api;

/**
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): how a network's start ends.
 */
public interface MediationInitCallback {
    void onSuccess();

    void onFail(String message);
}
