/*
 * Looks up string and view-id resources by name in the context's package; getIdentifier returns 0
 * when no such resource exists, so callers must check for 0.
 */
package com.solvolix.sdk.core.utils;

import android.content.Context;

/**
 * Resource ids by name, in the app's package.
 */
public class IdentifierGetter {
    public static int getStringIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getIDIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
