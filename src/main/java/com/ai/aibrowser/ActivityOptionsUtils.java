/*
 * Wraps ActivityOptions.makeCustomAnimation and returns its Bundle, ready to pass as start
 * options, for example to Router's withOptions.
 */
package com.ai.aibrowser;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

public class ActivityOptionsUtils {
    public static Bundle makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle();
    }
}
