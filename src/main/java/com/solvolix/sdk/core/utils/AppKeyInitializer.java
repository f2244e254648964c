/*
 * Starts the SDK: the application context goes to APCore, the key goes into the static appKey, and
 * ActivityHandler begins tracking activities.
 */
package com.solvolix.sdk.core.utils;

import android.app.Application;
import android.content.Context;

import com.solvolix.sdk.core.APCore;

/**
 * Starts the SDK with the app's key: keeps the context and the key, and follows the activities.
 */
public class AppKeyInitializer {
    public static String appKey;

    public static void initWithKey(Context context, String key) {
        // Taking the application context lets any Context be passed in without static state
        // keeping an activity alive.
        Application application = (Application) context.getApplicationContext();
        APCore.setContext(application);
        appKey = key;
        ActivityHandler.register(application);
    }
}
