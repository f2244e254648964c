package com.ai.aibrowser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the reward-video ad service (not rebuilt here): no ad is cached, and showing plays
 * nothing and reports the reward on the main thread. Only a test's calls change that: setReady
 * reports an ad as cached, setFailing makes showing report a failure instead.
 */
public class RewardAdManager {
    public static boolean failing;
    public static boolean ready;

    public static void setFailing(boolean fail) {
        failing = fail;
    }

    public static void setReady(boolean cached) {
        ready = cached;
    }

    public static boolean isAdReady(String adId) {
        return ready;
    }

    public static void showRewardAd(Context context, String adId, RewardAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("ad_id", adId);
            if (failing) {
                listener.onAdFailed(extra);
            } else {
                listener.onAdRewarded(extra, true);
            }
        });
    }
}
