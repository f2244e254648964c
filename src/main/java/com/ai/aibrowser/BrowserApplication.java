/*
 * Sets up process-wide state before any screen runs.
 */
package com.ai.aibrowser;

import android.app.Application;

import com.filespro.base.core.utils.lang.ObjectStore;
import com.sankuai.waimai.router.generated.service.ServiceInit_642d6f02f9a21c754820b026507a1be3;
import com.sankuai.waimai.router.generated.service.ServiceInit_6b621b631cc59bb3d0d00cda46449887;
import com.solvolix.sdk.core.utils.ActivityHandler;

/**
 * The app's start: shares its context through ObjectStore, follows the activities for
 * ActivityTracker and registers the routes and services.
 */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, since code such as GuideHelper, RewardConfig and
        // SearchEngineManager reads ObjectStore.getContext().
        ObjectStore.setContext(this);
        // Registers before any activity starts, so ActivityTracker can see the first resumed one.
        ActivityHandler.register(this);
        ServiceInit_642d6f02f9a21c754820b026507a1be3.init();
        ServiceInit_6b621b631cc59bb3d0d00cda46449887.init();
    }
}
