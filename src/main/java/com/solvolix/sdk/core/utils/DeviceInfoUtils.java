/*
 * Gathers device facts: screen size, the full-screen flag, orientation, network type and
 * identifiers. getDeviceId prefers the Android id and otherwise falls back to a random UUID that
 * is created on first need and kept unencrypted under "device_id" in SharedPrefs. IMEI and phone
 * number reads go through APCore's context and return null when the platform throws, for example
 * when the permission is missing.
 */
package com.solvolix.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.solvolix.sdk.core.APCore;

import java.util.UUID;

public class DeviceInfoUtils {
    public static int[] getPhoneSize(Context context) {
        return new int[] {ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)};
    }

    // Whether the activity's window is full screen.
    public static boolean hasFlag(Context context) {
        // A context that is not an activity has no window, so it counts as not full screen.
        return context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    // The Android id, or an id made once and kept in the SDK's settings where there is none.
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        // TextUtils.isEmpty treats both null and "" as no Android id.
        if (!TextUtils.isEmpty(id)) return id;
        SharedPrefs prefs = new SharedPrefs(context);
        // The "" default makes a missing entry read as empty, which triggers generating a new id.
        id = prefs.getString("device_id", "", false);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.putString("device_id", id, false);
        }
        return id;
    }

    public static boolean isPhoneInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImei() {
        try {
            return APCore.getContext().getSystemService(TelephonyManager.class).getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String[] getPhoneNumbers() {
        try {
            String number = APCore.getContext().getSystemService(TelephonyManager.class).getLine1Number();
            // A missing number gives an empty array, which is distinct from null, meaning the
            // lookup threw.
            return TextUtils.isEmpty(number) ? new String[0] : new String[] {number};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a network.
    public static String getNetName(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // With no active network the capabilities are null. Wi-Fi is checked first, so a network
        // with several transports reports WIFI.
        if (caps == null) return "NONE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
        return "OTHER";
    }
}
