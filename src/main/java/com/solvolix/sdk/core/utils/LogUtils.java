/*
 * Forwards tag and message unchanged to android.util.Log at debug, warning and error levels.
 */
package com.solvolix.sdk.core.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable th) {
        Log.w(tag, message, th);
    }

    public static void e(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
