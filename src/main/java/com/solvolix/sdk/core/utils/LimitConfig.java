/*
 * Fetches event limits from the "limit_config" API into a static array and answers whether an
 * event is allowed by scanning that array. The request sends the app key and the tks joined by
 * commas. A successful parse replaces the old limits, and a body without "limits" clears them.
 * Until the first successful fetch the array is empty, so every event is allowed.
 */
package com.solvolix.sdk.core.utils;

import com.solvolix.sdk.others.net.ApiCallback;
import com.solvolix.sdk.others.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad server's limits on events: each limit names a city, province, event type and permission,
 * an empty field matching any. An event is allowed unless a limit matches it.
 */
public class LimitConfig {
    public static JSONArray limits = new JSONArray();

    public interface Callback {
        void onResult(boolean success);
    }

    public static void requestLimitConfig(String appKey, Callback callback, String... tks) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_key", appKey);
        // For example, tks "a" and "b" become "a,b", and no tks gives "".
        params.put("tks", String.join(",", tks));
        ApiClient.requestAPI("limit_config", params, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    // If the body does not parse, the exception comes before this assignment, so
                    // the previous limits stay in place.
                    limits = new JSONObject(body).optJSONArray("limits");
                    if (limits == null) limits = new JSONArray();
                    if (callback != null) callback.onResult(true);
                } catch (Exception e) {
                    onFailed(-1, e.toString());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) callback.onResult(false);
            }
        });
    }

    /**
     * Example: the limit {"city":"", "province":"P", "type":"click", "perm":""} blocks a click in
     * province P for any city and perm, but not a show in P.
     */
    public static boolean isNetworkAvailableForEvent(String city, String province, String type, String perm) {
        for (int i = 0; i < limits.length(); i++) {
            // Entries that are not objects are skipped.
            JSONObject limit = limits.optJSONObject(i);
            if (limit != null && matches(limit, "city", city) && matches(limit, "province", province)
                    && matches(limit, "type", type) && matches(limit, "perm", perm)) {
                return false;
            }
        }
        return true;
    }

    public static boolean matches(JSONObject limit, String field, String value) {
        // optString returns "" for a missing field, so a missing field matches anything; a null
        // value passes only fields that are empty.
        String wanted = limit.optString(field);
        return wanted.isEmpty() || wanted.equals(value);
    }
}
