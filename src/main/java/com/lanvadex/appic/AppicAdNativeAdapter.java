/*
 * Connects the APAd native SDK to the mediation framework's CustomNativeAdapter contract.
 * loadCustomNetworkAd reads the slot id, starts SDK initialization through AppicInitManager, and
 * posts loadNative to that manager's handler with the same context. On load success, the SDK
 * object is wrapped in an AppicNativeAd, which is passed to mLoadListener and then receives
 * impression and click notifications. Until that wrapper exists, such events are dropped.
 */
package com.lanvadex.appic;

import android.content.Context;
import android.text.TextUtils;

import com.ai.aibrowser.AppicInitManager;
import com.ai.aibrowser.AppicNativeAd;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.solvolix.sdk.ad.listener.APAdNativeListener;
import com.solvolix.sdk.ad.nativ.APAdNative;
import com.solvolix.sdk.core.others.APAdError;

import java.util.Map;

public class AppicAdNativeAdapter extends CustomNativeAdapter {

    /**
     * Built only in the load-success callback, from the ad object that callback receives; it stays
     * null after a failed load.
     */
    public AppicNativeAd adWrapper;

    /**
     * Kept between loads, so a serverExtra without slot_id reuses the last value.
     */
    public String slotId;

    /**
     * Assigned in loadNative, so destory finds it null if the posted load has not yet run.
     */
    public APAdNative nativeAd;

    @Override
    public void destory() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public String getNetworkName() {
        return AppicInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AppicInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        if (serverExtra.containsKey("slot_id")) {
            slotId = (String) serverExtra.get("slot_id");
        }

        // A null or empty id reports an error (only if a listener is set) and starts neither
        // initialization nor loading.
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "AppicAd slotId is empty.");
            }
            return;
        }

        AppicInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String s) {

            }
        });

        // Queued right after initSDK returns, not from its callbacks, and run later on the
        // manager's handler.
        AppicInitManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadNative(context, localExtra);
            }
        });
    }

    public final void loadNative(final Context context, Map<String, Object> localExtra) {
        nativeAd = new APAdNative(slotId, new APAdNativeListener() {

            @Override
            public void onApAdNativeDidLoadSuccess(APAdNative nativeAd) {
                // Uses the callback's nativeAd argument, which shadows the field of the same name,
                // together with the context given to loadCustomNetworkAd.
                adWrapper = new AppicNativeAd(nativeAd, context);
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(adWrapper);
                }
            }

            @Override
            public void onApAdNativeDidLoadFail(APAdNative nativeAd, APAdError error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" +error.getCode(), error.getMsg());
                }
            }

            // Impressions and clicks go through the wrapper rather than through the adapter's own
            // listeners, and both are ignored until load success has created it.
            @Override
            public void onAPAdNativePresentSuccess(APAdNative nativeAd) {
                //广告展示成功  nativeAd：当前广告所在的对象
                if (adWrapper != null) {
                    adWrapper.notifyAdImpression();
                }
            }

            @Override
            public void onApAdNativeDidClick(APAdNative nativeAd) {
                //广告点击回调
                if (adWrapper != null) {
                    adWrapper.notifyAdClicked();
                }
            }

            // Landing-page and background events are accepted but have no effect.
            @Override
            public void onApAdNativeDidPresentLanding(APAdNative nativeAd) {
                //落地页弹出
            }

            @Override
            public void onApAdNativeDidDismissLanding(APAdNative nativeAd) {
                //落地页关闭
            }

            @Override
            public void onApAdNativeApplicationWillEnterBackground(APAdNative nativeAd) {
                //应用将进入后台
            }
        });
        //设置deeplink弹窗的提示标题
        if (localExtra.containsKey("deeplink_tips_title")) {
            String deeplinkTitle = (String) localExtra.get("deeplink_tips_title");
            if (!TextUtils.isEmpty(deeplinkTitle)) {
                nativeAd.setDeeplinkTipWithTitle(deeplinkTitle);
            }
        }
        // Starts the request; success or failure arrives only through the listener set above.
        nativeAd.load();
    }
}
