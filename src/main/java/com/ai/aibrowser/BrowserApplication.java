package com.ai.aibrowser;

import android.app.Application;

import com.filespro.base.core.utils.lang.ObjectStore;

/**
 * The app's start: shares its context through ObjectStore.
 */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ObjectStore.setContext(this);
    }
}
