package com.solvolix.sdk.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solvolix.sdk.ad.listener.APAdInterstitialListener;

/**
 * Stand-in for the Appic ad network SDK (an ad service, not rebuilt here): a load reports a loaded blank ad; presenting shows it
 * as a blank dialog and reports it shown, tapping it reports a click and closing it a dismiss.
 */
public class APAdInterstitial {
    public final String slotId;
    public final APAdInterstitialListener listener;
    public String deeplinkTipTitle;
    public boolean mute;
    public Dialog dialog;

    public APAdInterstitial(String slotId, APAdInterstitialListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setDeeplinkTipWithTitle(String title) {
        deeplinkTipTitle = title;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onApAdInterstitialLoadSuccess(this));
    }

    public void presentWithActivity(Activity activity) {
        View blank = new View(activity);
        blank.setBackgroundColor(Color.DKGRAY);
        blank.setOnClickListener(v -> listener.onApAdInterstitialClick(this));
        dialog = new Dialog(activity);
        dialog.setContentView(blank);
        dialog.setOnDismissListener(d -> listener.onAPAdInterstitialDismiss(this));
        dialog.show();
        listener.onApAdInterstitialPresentSuccess(this);
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
