/*
 * Tracks the resumed activity in a static field through application lifecycle callbacks. It is set
 * on resume and cleared on pause only when the pausing activity is the one recorded, so a late
 * pause from an older activity cannot wipe out a newer one. Between a pause and the next resume
 * the getter returns null. register adds one callback per Application and ignores a repeat call
 * with the same object.
 */
package com.solvolix.sdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities to know which one is resumed.
 */
public class ActivityHandler implements Application.ActivityLifecycleCallbacks {
    public static Activity resumedActivity;
    public static Application registered;

    public static synchronized void register(Application application) {
        if (registered != application) {
            application.registerActivityLifecycleCallbacks(new ActivityHandler());
            registered = application;
        }
    }

    public static Activity getCurrentResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
