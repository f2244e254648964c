/*
 * Callbacks for a reward ad's outcome, each with an extra map.
 */
package com.ai.aibrowser;

import java.util.HashMap;

public interface RewardAdListener {
    void onAdRewarded(HashMap<String, Object> extra, boolean isRewardVerify);

    void onAdFailed(HashMap<String, Object> extra);
}
