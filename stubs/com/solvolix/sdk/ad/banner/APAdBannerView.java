package com.solvolix.sdk.ad.banner;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import android.widget.FrameLayout;

import com.solvolix.sdk.ad.listener.APAdBannerViewListener;
import com.solvolix.sdk.core.APCore;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): a load reports a loaded blank banner; it reports
 * itself shown when it is put on screen, and clicked when tapped.
 */
public class APAdBannerView extends FrameLayout {
    public final String slotId;
    public final APAdBannerSize size;
    public final APAdBannerViewListener listener;
    public String deeplinkTipTitle;
    public int refreshTime;
    public int imageWidth;
    public int imageHeight;

    public APAdBannerView(String slotId, APAdBannerSize size, APAdBannerViewListener listener) {
        super(APCore.getContext());
        this.slotId = slotId;
        this.size = size;
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> listener.onAPAdBannerViewClick(this));
    }

    public void setDeeplinkTipWithTitle(String title) {
        deeplinkTipTitle = title;
    }

    public void setRefreshTimer(int seconds) {
        refreshTime = seconds;
    }

    public void setImageAcceptedSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAPAdBannerViewLoadSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAPAdBannerViewPresentSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
