/*
 * Static holder for one Context, set through setContext and read by code that has none of its own,
 * such as ToastHelper; reads made before it is set return null.
 */
package com.filespro.base.core.utils.lang;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class ObjectStore {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
