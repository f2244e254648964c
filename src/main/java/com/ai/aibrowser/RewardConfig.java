/*
 * Reads the reward duration, in milliseconds, from the private "reward_config" preferences.
 */
package com.ai.aibrowser;

import com.filespro.base.core.utils.lang.ObjectStore;

/**
 * The ad-free time that one reward video gives, kept in the "reward_config" settings.
 */
public class RewardConfig {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes, used when nothing is stored.
     */
    public static final long DEFAULT_REWARD_DURATION = 30 * 60 * 1000;

    public static long getRewardDuration() {
        return ObjectStore.getContext().getSharedPreferences("reward_config", 0)
                .getLong("reward_duration", DEFAULT_REWARD_DURATION);
    }
}
