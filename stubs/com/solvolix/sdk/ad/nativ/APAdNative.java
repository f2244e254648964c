package com.solvolix.sdk.ad.nativ;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.solvolix.sdk.ad.listener.APAdNativeListener;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): a load reports a loaded blank ad; binding it to a
 * container shows a blank view there and reports it shown, tapping it reports a click.
 */
public class APAdNative {
    public final String slotId;
    public final APAdNativeListener listener;
    public String deeplinkTipTitle;
    public View adView;

    public APAdNative(String slotId, APAdNativeListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setDeeplinkTipWithTitle(String title) {
        deeplinkTipTitle = title;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onApAdNativeDidLoadSuccess(this));
    }

    public void bindAdToView(ViewGroup container) {
        adView = new View(container.getContext());
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setOnClickListener(v -> listener.onApAdNativeDidClick(this));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        listener.onAPAdNativePresentSuccess(this);
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
