/*
 * Keeps two ad-timer values, a last timestamp and a remaining reward time, in the "ytb_setting"
 * preferences. It also shows a dialog that offers a rewarded video in exchange for a reward
 * lasting a configured number of minutes. The getters and setters open a fresh SharedSettings on
 * each call and share only that stored data. showRewardDialog ties the dialog, the rewarded-ad
 * manager and the caller's RewardCallback together. Pressing OK shows the ad, and the outcome is
 * reported back through the callback and the dialog state.
 */
package com.ai.aibrowser.browser.helper;

import android.content.Context;
import android.content.res.Resources;

import com.ai.aibrowser.OnCancelListener;
import com.ai.aibrowser.OnConfirmListener;
import com.ai.aibrowser.R;
import com.ai.aibrowser.RewardAdListener;
import com.ai.aibrowser.RewardAdManager;
import com.ai.aibrowser.RewardConfig;
import com.ai.aibrowser.SharedSettings;
import com.ai.aibrowser.ToastHelper;
import com.aibrowser.ad.aggregation.adapter.helper.RewardTpAdId;
import com.filespro.base.core.utils.lang.ObjectStore;

import java.util.HashMap;

public class BrowserAdHelper {
    public static BrowserAdHelper instance;
    public enum AdTimerState{
        Init, Init_Reward, Init_Remain_Reward, Reward, Free
    }
    /**
     * Created on the first call; every later call returns that same object.
     */
    public static BrowserAdHelper getInstance() {
        if (instance == null) {
            instance = new BrowserAdHelper();
        }
        return instance;
    }

    public Long getLastTime() {
        SharedSettings prefs = new SharedSettings(ObjectStore.getContext(), "ytb_setting");
        return prefs.getLong("last_time");
    }

    public long getRewardRemainTime() {
        SharedSettings prefs = new SharedSettings(ObjectStore.getContext(), "ytb_setting");
        return prefs.getLong("reward_remain_time");
    }

    public void saveLastTime() {
        SharedSettings prefs = new SharedSettings(ObjectStore.getContext(), "ytb_setting");
        // Stores the wall-clock time in milliseconds, so the value can be compared with
        // System.currentTimeMillis later.
        prefs.setLong("last_time", System.currentTimeMillis());
    }

    public void saveRewardRemainTime(long remainRewardTime) {
        // Remaining times of up to one minute (but above zero) are not stored
        if (remainRewardTime <= 60 * 1000 && remainRewardTime > 0) {
            return;
        }
        SharedSettings prefs = new SharedSettings(ObjectStore.getContext(), "ytb_setting");
        prefs.setLong("reward_remain_time", remainRewardTime);
    }

    public void showRewardDialog(Context context, RewardCallback callback) {
        // Without a callback there is nothing to report to, so no dialog is shown at all.
        if (callback == null) return;
        RewardDialog.Builder builder = RewardDialog.builder();
        // Converts the reward duration from milliseconds to whole minutes by truncating. For
        // example, 150000 ms gives 2, and 30000 ms gives 0, which the next line raises to 1.
        int min = (int) (RewardConfig.getRewardDuration() / (1000 * 60));
        min = min <= 0 ? 1 : min;
        builder.setMessage(context.getResources().getString(R.string.b6v, min));
        builder.setOnOkListener(new OnConfirmListener() {
            @Override
            public void onOK() {
                // The reward comes only from the shown ad. Loading is shown while an ad that is
                // not ready yet loads, until the ad reports a reward or failure.
                if (!RewardAdManager.isAdReady(RewardTpAdId.REWARD_VIDEO)) {
                    builder.dialog.showLoading();
                }
                RewardAdManager.showRewardAd(context, RewardTpAdId.REWARD_VIDEO, new RewardAdListener() {
                    @Override
                    public void onAdRewarded(HashMap<String, Object> extra, boolean isRewardVerify) {
                        // The caller is told about the reward before the dialog is dismissed.
                        callback.onRewarded();
                        builder.dialog.dismissDialog();
                    }

                    @Override
                    public void onAdFailed(HashMap<String, Object> extra) {
                        // After a failure the dialog stays open with loading hidden, so the user
                        // can press OK again or cancel.
                        ToastHelper.show(R.string.b6u, 1);
                        builder.dialog.hideLoading();
                    }
                });
            }
        });
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
        builder.setImage(R.drawable.as5);
        Resources res = context.getResources();
        builder.setButtonTexts(res.getString(R.string.b6t),
                res.getString(R.string.b6s));
        builder.show(context);
    }

    /**
     * onRewarded fires only when the ad reports a reward, and onCancel only when the dialog's
     * cancel listener fires.
     */
    public interface RewardCallback {
        void onRewarded();
        void onCancel();
    }
}
