/*
 * Finds an engine's icon by name at run time. getIdentifier gives 0 when no such drawable exists.
 */
package com.ai.aibrowser;

import android.content.Context;

public class SearchEngineIcons {
    // Each engine's icon is the drawable ic_engine_<engine>.
    public static int getIconRes(Context context, String engine) {
        return context.getResources().getIdentifier("ic_engine_" + engine, "drawable", context.getPackageName());
    }
}
