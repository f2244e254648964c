/*
 * Resolves a colour resource id to its value, using the context's theme.
 */
package com.ai.aibrowser;

import android.content.Context;

public class ColorHelper {
    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
