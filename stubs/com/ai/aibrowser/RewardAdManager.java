package com.ai.aibrowser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the reward-video ad service (not rebuilt here): no ad is ever cached, and showing
 * plays nothing and reports the reward on the main thread. Only setFailing, a test's call, makes
 * showing report a failure instead.
 */
public class RewardAdManager {
    public static boolean failing;

    public static void setFailing(boolean fail) {
        failing = fail;
    }

    public static boolean isAdReady(String adId) {
        return false;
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
