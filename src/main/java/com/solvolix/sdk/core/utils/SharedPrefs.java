/*
 * The SDK's own private preferences file. A string may be stored AES-encrypted and Base64-encoded.
 * The key is the first 16 hex characters of the MD5 of the package name, so it is the same on
 * every run of the same app. Reading an encrypted value that cannot be decrypted returns the
 * default.
 */
package com.solvolix.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's settings. A string may be kept encrypted with a key made from the package name.
 */
public class SharedPrefs {
    public final SharedPreferences preferences;
    public final String key;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("solvolix_sdk", Context.MODE_PRIVATE);
        // Sixteen hex characters are 16 UTF-8 bytes, the key length that CryptoUtils needs for
        // AES.
        key = CryptoUtils.md5(context.getPackageName()).substring(0, 16);
    }

    public String getString(String name, String defValue, boolean encrypted) {
        String value = preferences.getString(name, null);
        if (value == null) return defValue;
        // The encrypted flag must match the one used when writing; a value written encrypted but
        // read plain comes back as Base64 text.
        if (!encrypted) return value;
        byte[] plain = CryptoUtils.decrypt(Base64.decode(value, Base64.NO_WRAP), key, "AES");
        return plain == null ? defValue : new String(plain, StandardCharsets.UTF_8);
    }

    public void putString(String name, String value, boolean encrypted) {
        if (encrypted) {
            value = Base64.encodeToString(CryptoUtils.encrypt(value.getBytes(StandardCharsets.UTF_8), key, "AES"), Base64.NO_WRAP);
        }
        // apply saves in the background; reads in the same process see the new value at once.
        preferences.edit().putString(name, value).apply();
    }

    public void putInt(String name, int value) {
        preferences.edit().putInt(name, value).apply();
    }

    public void putFloat(String name, float value) {
        preferences.edit().putFloat(name, value).apply();
    }

    public void remove(String name) {
        preferences.edit().remove(name).apply();
    }
}
