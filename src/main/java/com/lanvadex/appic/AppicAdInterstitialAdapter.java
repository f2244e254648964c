/*
 * Connects the APAd interstitial SDK to the mediation framework's CustomInterstitialAdapter
 * contract. loadCustomNetworkAd reads the slot id, clears adReady, starts SDK initialization
 * through AppicInitManager, and posts startLoad to that manager's handler. startLoad then hands
 * the creation of the APAdInterstitial to postOnMainThread. Load success sets adReady and notifies
 * mLoadListener, load failure reports the SDK's code and message, and present, click and dismiss
 * events reach mImpressListener. show presents the ad only when adReady is set and both an
 * interstitial and an activity exist.
 */
package com.lanvadex.appic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ai.aibrowser.AppicInitManager;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.solvolix.sdk.ad.interstitial.APAdInterstitial;
import com.solvolix.sdk.ad.listener.APAdInterstitialListener;
import com.solvolix.sdk.core.others.APAdError;

import java.util.Map;

/**
 * 插屏广告适配器
 */

public class AppicAdInterstitialAdapter extends CustomInterstitialAdapter {

    /**
     * Null until the Runnable queued by startLoad runs; each load replaces it with a new instance.
     */
    public APAdInterstitial interstitial;

    /**
     * Kept between loads, so a serverExtra without slot_id reuses the last id.
     */
    public String slotId;

    /**
     * Set false at the start of each accepted load and true only in the load-success callback;
     * isAdReady and show both read it.
     */
    public boolean adReady;

    @Override
    public void destory() {
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkName() {
        return AppicInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return AppicInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        //广告是否已加载完成
        return adReady;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        if (serverExtra.containsKey("slot_id")) {
            slotId = (String) serverExtra.get("slot_id");
        }

        // An empty id ends the load with an error (only if a load listener is set) before adReady
        // is changed or the SDK is initialized.
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "AppicAd interstitial slotId is empty.");
            }
            return;
        }

        // Cleared before the new request so that isAdReady reports false while the load is
        // pending.
        adReady = false;

        AppicInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String s) {

            }
        });

        // Queued right after initSDK rather than from its callbacks; the real load runs later on
        // the manager's handler.
        AppicInitManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                startLoad(localExtra);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // A call with no loaded ad, no interstitial or a null activity does nothing and reports
        // nothing.
        if (adReady && interstitial != null && activity != null) {
            interstitial.presentWithActivity(activity);
        }
    }

    public final void startLoad(final Map<String, Object> localExtra) {
        // The task posted to the handler is passed on again through postOnMainThread, so creation,
        // configuration and load all happen inside this Runnable.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                interstitial = new APAdInterstitial(slotId, new APAdInterstitialListener() {
                    @Override
                    public void onApAdInterstitialPresentSuccess(APAdInterstitial apAdInterstitial) {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdShow();
                        }
                    }

                    @Override
                    public void onApAdInterstitialClick(APAdInterstitial apAdInterstitial) {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdClicked();
                        }
                    }

                    @Override
                    public void onAPAdInterstitialDismiss(APAdInterstitial apAdInterstitial) {
                        if (mImpressListener != null) {
                            mImpressListener.onInterstitialAdClose();
                        }
                    }

                    // Present failure, background and landing-page events are received but not
                    // passed to any listener.
                    @Override
                    public void onApAdInterstitialPresentFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {

                    }

                    @Override
                    public void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial apAdInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialDidPresentLanding(APAdInterstitial apAdInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialDidDismissLanding(APAdInterstitial apAdInterstitial) {

                    }

                    @Override
                    public void onApAdInterstitialLoadSuccess(APAdInterstitial apAdInterstitial) {
                        // Set before the listener runs, so isAdReady already returns true if it is
                        // checked from inside onAdCacheLoaded.
                        adReady = true;
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onApAdInterstitialLoadFail(APAdInterstitial apAdInterstitial, APAdError apAdError) {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("" +apAdError.getCode(), apAdError.getMsg());
                        }
                    }
                });
                //设置deeplink弹窗的提示标题
                if (localExtra.containsKey("deeplink_tips_title")) {
                    // A null or empty title is skipped, so no deeplink title is set.
                    String deeplinkTitle = (String) localExtra.get("deeplink_tips_title");
                    if (!TextUtils.isEmpty(deeplinkTitle)) {
                        interstitial.setDeeplinkTipWithTitle(deeplinkTitle);
                    }
                }
                //设置静音播放
                if (localExtra.containsKey("mute")) {
                    // The extra must be a Boolean; the cast unboxes it and throws for any other
                    // type or for null.
                    boolean mute = (boolean) localExtra.get("mute");
                    interstitial.setMute(mute);
                }
                //开始广告加载
                interstitial.load();
            }
        });
    }
}
