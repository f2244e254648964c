/*
 * Screen size comes from the window manager's maximum window bounds, which needs API level 30 or
 * higher. App size comes from the resources' display metrics and can be smaller.
 */
package com.solvolix.sdk.core.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

/**
 * The screen's size in px, and the size the app's window may take of it.
 */
public class ScreenUtils {
    public static Rect screen(Context context) {
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
    }

    public static int getScreenWidth(Context context) {
        return screen(context).width();
    }

    public static int getScreenHeight(Context context) {
        return screen(context).height();
    }

    public static int getAppScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
