/*
 * Writes every analytics event as one debug log line under the tag "Analytics". The line holds an
 * event word and then the path, e.g. trackClick("/ad/x") logs "click /ad/x".
 */
package com.ai.aibrowser;

import java.util.Map;

/**
 * Records each analytics event to the log.
 */
public class AnalyticsTracker {
    public static final String TAG = "Analytics";

    public static void trackShow(String path) {
        Logger.debug(TAG, "show " + path);
    }

    public static void trackPageShow(String path) {
        Logger.debug(TAG, "page_show " + path);
    }

    public static void trackClick(String path) {
        Logger.debug(TAG, "click " + path);
    }

    public static void trackClick(String path, String value) {
        Logger.debug(TAG, "click " + path + " " + value);
    }

    public static void trackClickWithParams(String path, String value, Map<String, String> params) {
        // The params map is printed with its toString, e.g. "{k=v}".
        Logger.debug(TAG, "click " + path + " " + value + " " + params);
    }
}
