/*
 * Reads the "advertising_id" secure setting and turns a null result into "", so callers never get
 * null.
 */
package com.solvolix.sdk.core.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The advertising id that the device keeps in its secure settings, or "" when it keeps none.
 */
public class OaidUtils {
    public static String getOaid(Context context) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        return oaid == null ? "" : oaid;
    }
}
