/*
 * Runs native ads in two steps. loadAd asks a new Appic adapter for the placement and hands the
 * first ad it caches to the caller's AdHandler as a NativeAd. showAd then binds that NativeAd into
 * a container and reports its impressions and clicks under "/ad/<adId>".
 */
package com.ai.aibrowser;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.CustomLoadListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.lanvadex.appic.AppicAdNativeAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a placement's native ad through the Appic adapter and shows it in a container.
 */
public class AdShowHelper {
    public interface AdHandler {
        boolean onAdLoaded(Context context, AdObject adObject);
    }

    public static void loadAd(Context context, AdHandler handler, String adId) {
        // Each load gets its own adapter and listener, so loads for different placements do not
        // share state.
        AppicAdNativeAdapter adapter = new AppicAdNativeAdapter();
        adapter.mLoadListener = new CustomLoadListener() {
            @Override
            public void onAdCacheLoaded(Object... ads) {
                // Only the first cached ad is used, and it must be a CustomNativeAd. The boolean
                // that the handler returns is ignored.
                handler.onAdLoaded(context, new NativeAd(adId, (CustomNativeAd) ads[0]));
            }

            @Override
            public void onAdLoadError(String code, String message) {
                // On failure the handler is never called, so a caller waiting for an ad simply
                // hears nothing.
                Logger.debug("AdShowHelper", "no ad for " + adId + ": " + message);
            }
        };
        Map<String, Object> serverExtra = new HashMap<>();
        // The placement id reaches the adapter as "slot_id" in the server extras. The local extras
        // map is empty.
        serverExtra.put("slot_id", adId);
        adapter.loadCustomNetworkAd(context, serverExtra, new HashMap<>());
    }

    public static void showAd(Activity activity, ViewGroup container, NativeAd nativeAd, String adId) {
        // Clears whatever the container held, such as an earlier ad, before binding this one.
        container.removeAllViews();
        // The listener is set before prepare, so an impression that fires while binding is still
        // reported.
        nativeAd.customAd.setNativeEventListener(new CustomNativeAd.EventListener() {
            @Override
            public void onAdImpressed() {
                AnalyticsTracker.trackShow("/ad/" + adId);
            }

            @Override
            public void onAdClicked() {
                AnalyticsTracker.trackClick("/ad/" + adId);
            }
        });
        nativeAd.customAd.prepare(container);
    }
}
