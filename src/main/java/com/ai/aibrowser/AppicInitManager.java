/*
 * Holds process-wide state for the Appic network. initSDK gives APCore the application context
 * only on the first call. Every call, including repeats, then reports success straight away to the
 * callback on the caller's thread. getNetworkName and getNetworkVersion describe the network: a
 * fixed name and APCore's SDK version.
 */
package com.ai.aibrowser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.MediationInitCallback;
import com.solvolix.sdk.core.APCore;

import java.util.Map;

/**
 * Starts the Appic network SDK once for its adapters and names the network.
 */
public class AppicInitManager {
    public static AppicInitManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean initialized;

    /**
     * Synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized AppicInitManager getInstance() {
        if (instance == null) {
            instance = new AppicInitManager();
        }
        return instance;
    }

    /**
     * Synchronized together with the flag, so two threads cannot both set the context.
     */
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!initialized) {
            // Uses the application context, so an activity passed in is not held by the SDK.
            APCore.setContext(context.getApplicationContext());
            initialized = true;
        }
        if (callback != null) {
            // Success is reported even when the SDK was already set up, and no failure is ever
            // reported.
            callback.onSuccess();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public String getNetworkName() {
        return "Appic";
    }

    public String getNetworkVersion() {
        return APCore.getSDKVersion();
    }
}
