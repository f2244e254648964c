package com.solvolix.sdk.others.net;

/**
 * Stand-in for the ad server API's callback (the ad server is not rebuilt here).
 */
public interface ApiCallback {
    void onSuccess(String body);

    void onFailed(int code, String message);
}
