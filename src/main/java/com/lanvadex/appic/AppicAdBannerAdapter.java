/*
 * Connects the APAd banner SDK to the mediation framework's CustomBannerAdapter contract.
 * loadCustomNetworkAd reads the slot id from the server extras, starts SDK initialization through
 * the shared AppicInitManager, and posts loadBanner to that manager's handler. loadBanner converts
 * the requested pixel size to dp and picks one of three fixed banner sizes by height. It then
 * builds the APAdBannerView with a listener that sends load results to mLoadListener and show or
 * click events to mImpressionEventListener, and starts the load. Until the posted task has run,
 * the view field is null for both getBannerView and destory.
 */
package com.lanvadex.appic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ai.aibrowser.AppicInitManager;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.MediationInitCallback;
import com.solvolix.sdk.ad.banner.APAdBannerSize;
import com.solvolix.sdk.ad.banner.APAdBannerView;
import com.solvolix.sdk.ad.listener.APAdBannerViewListener;
import com.solvolix.sdk.core.APCore;
import com.solvolix.sdk.core.others.APAdError;

import java.util.Map;

/**
 * Banner 广告适配器
 */

public class AppicAdBannerAdapter extends CustomBannerAdapter {

    /**
     * Created inside the posted loadBanner task, so it stays null until that task runs; every new
     * load replaces it with a fresh instance.
     */
    public APAdBannerView bannerView;

    /**
     * Kept between calls: if a later serverExtra has no slot_id key, the previous id is reused.
     */
    public String slotId;

    @Override
    public void destory() {
        if (bannerView != null) {
            bannerView.destroy();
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
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, final Map<String, Object> localExtra) {
        if (serverExtra.containsKey("slot_id")) {
            slotId = (String) serverExtra.get("slot_id");
        }

        // A null or zero-length id ends the request here, before SDK initialization or any view
        // creation is started.
        if (TextUtils.isEmpty(slotId)) {
            mLoadListener.onAdLoadError("", "AppicAd slotId is empty");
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

        // The load is queued on the manager's handler right after initSDK returns rather than from
        // its callbacks, so this method returns before any banner view exists.
        AppicInitManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                loadBanner(localExtra);
            }
        });
    }

    public final void loadBanner(Map<String, Object> localExtra) {
        // The defaults are treated as pixels too and go through the same conversion, so at density
        // 3.0 they become 107 by 17 dp.
        int width = 320;
        int height = 50;
        if (localExtra.containsKey("width")) {
            // The extras must hold Integer values; the cast unboxes them and throws for any other
            // type or for a null value.
            width = (int) localExtra.get("width");
        }
        if (localExtra.containsKey("height")) {
            height = (int) localExtra.get("height");
        }
        //这里获取的都是视图值（单位是px），需要把px值转成dp值给到广告SDK
        width = px2dp(APCore.getContext(), width);
        height = px2dp(APCore.getContext(), height);
        //根据高度选择广告尺寸
        APAdBannerSize bannerSize = APAdBannerSize.APAdBannerSize320x50;
        // The height in dp picks the size: below 60 gives 320x50, 60 to 89 gives 468x60, and 90 or
        // more gives 728x90; for example, 270 px at density 3.0 is 90 dp, which selects 728x90.
        if (height < 60) {
            bannerSize = APAdBannerSize.APAdBannerSize320x50;
        } else if (height >= 60 && height < 90) {
            bannerSize = APAdBannerSize.APAdBannerSize468x60;
        } else if (height >= 90) {
            bannerSize = APAdBannerSize.APAdBannerSize728x90;
        }
        //创建广告
        bannerView = new APAdBannerView(slotId, bannerSize, new APAdBannerViewListener() {
            /**
             * 当广告加载失败时回调
             */
            @Override
            public void onAPAdBannerViewLoadFail(APAdBannerView bannerView, APAdError error) {
                // The numeric error code is turned into a string by concatenation before it is
                // passed to the mediation listener.
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" +error.getCode(), error.getMsg());
                }
            }

            /**
             * 当广告加载成功时回调
             */
            @Override
            public void onAPAdBannerViewLoadSuccess(APAdBannerView bannerView) {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            /**
             * 当广告显示时回调
             */
            @Override
            public void onAPAdBannerViewPresentSuccess(APAdBannerView bannerView) {
                // Show and click events go to the impression listener, not to the load listener.
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdShow();
                }
            }

            /**
             * 当广告点击时回调
             */
            @Override
            public void onAPAdBannerViewClick(APAdBannerView bannerView) {
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClicked();
                }
            }
        });
        //设置deeplink弹窗的提示标题
        if (localExtra.containsKey("deeplink_tips_title")) {
            String deeplinkTitle = (String) localExtra.get("deeplink_tips_title");
            if (!TextUtils.isEmpty(deeplinkTitle)) {
                bannerView.setDeeplinkTipWithTitle(deeplinkTitle);
            }
        }
        //设置自动刷新
        if (localExtra.containsKey("refresh_time")) {
            // Passed to the SDK unchanged; like width and height, it must be an Integer or the
            // cast throws.
            int refreshTime = (int) localExtra.get("refresh_time");
            bannerView.setRefreshTimer(refreshTime);
        }
        //设置图片的尺寸值
        bannerView.setImageAcceptedSize(width, height);
        //开始广告加载
        bannerView.load();
    }

    //px转dp
    public static int px2dp(Context context, float px) {
        // Divides by the display density and adds 0.5 before truncating, which rounds positive
        // results to the nearest dp; for example, 110 px at density 3.0 gives 36.67 plus 0.5,
        // truncated to 37.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
