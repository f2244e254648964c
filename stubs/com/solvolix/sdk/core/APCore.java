package com.solvolix.sdk.core;

import android.content.Context;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): the context the SDK was started with.
 */
public class APCore {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
