/*
 * Checks runtime permissions against the given context: one permission at a time, filtering a list
 * down to the ungranted ones in their original order, and spotting a denial where the system would
 * no longer ask the user.
 */
package com.solvolix.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) denied.add(permission);
        }
        return denied.toArray(new String[0]);
    }

    // Denied, and the system would no longer ask the user for it.
    public static boolean isPermissionSilenceDenied(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale is also false before the first request, so a
        // permission that was never asked for counts here as well.
        return !isPermissionGranted(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission);
    }
}
