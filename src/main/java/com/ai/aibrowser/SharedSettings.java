/*
 * Wraps one private SharedPreferences file chosen by name and reads and writes long values in it.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file.
 */
public class SharedSettings {
    public final SharedPreferences preferences;

    public SharedSettings(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        // A missing key reads as 0, so a stored 0 and an unset key look the same.
        return preferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putLong(key, value).apply();
    }
}
