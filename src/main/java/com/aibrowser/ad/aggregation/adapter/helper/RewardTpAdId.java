/*
 * Names the reward-video ad placement as a string constant.
 */
package com.aibrowser.ad.aggregation.adapter.helper;

/**
 * Reward-video ad placements.
 */
public class RewardTpAdId {
    public static final String REWARD_VIDEO = "reward_video";
}
