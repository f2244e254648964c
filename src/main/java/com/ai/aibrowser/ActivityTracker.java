/*
 * Returns the resumed activity that ActivityHandler records once BrowserApplication registers it;
 * with none resumed, it gives whatever ActivityHandler holds.
 */
package com.ai.aibrowser;

import android.app.Activity;

import com.solvolix.sdk.core.utils.ActivityHandler;

/**
 * The app's resumed activity, as the app's start has ActivityHandler follow them.
 */
public class ActivityTracker {
    public static Activity getCurrentActivity() {
        return ActivityHandler.getCurrentResumedActivity();
    }
}
