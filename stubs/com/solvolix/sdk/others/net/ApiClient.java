package com.solvolix.sdk.others.net;

import java.util.Map;

/**
 * Stand-in for the ad server's API (not rebuilt here): URLs are made on baseUrl, a setting, and
 * every request is answered at once with an empty JSON object.
 */
public class ApiClient {
    public static String baseUrl = "http://localhost/api/";

    public static String getUrlByAPIKey(String key) {
        return baseUrl + key;
    }

    // A path is taken as relative to baseUrl.
    public static String processUrl(String url) {
        return url.startsWith("http") ? url : baseUrl + url;
    }

    public static void request(String key, Map<String, Object> params, boolean commonParams, boolean encrypt, ApiCallback callback) {
        if (callback != null) {
            callback.onSuccess("{}");
        }
    }

    public static void requestAPI(String key, Map<String, Object> params, ApiCallback callback) {
        request(key, params, true, false, callback);
    }

    public static void requestWithoutCommonParams(String key, Map<String, Object> params, ApiCallback callback) {
        request(key, params, false, false, callback);
    }
}
