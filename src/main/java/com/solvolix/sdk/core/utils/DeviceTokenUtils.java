/*
 * Returns a random UUID token for this install, created and stored unencrypted under
 * "device_token" on the first call. The method is synchronized so two first calls in one process
 * cannot store different tokens.
 */
package com.solvolix.sdk.core.utils;

import android.content.Context;

import java.util.UUID;

/**
 * A token made once for this install and kept in the SDK's settings.
 */
public class DeviceTokenUtils {
    public static synchronized String getDeviceToken(Context context) {
        SharedPrefs prefs = new SharedPrefs(context);
        String token = prefs.getString("device_token", "", false);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString();
            prefs.putString("device_token", token, false);
        }
        return token;
    }
}
