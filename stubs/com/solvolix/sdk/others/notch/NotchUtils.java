package com.solvolix.sdk.others.notch;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the ad SDK's notch helper (not to be had here): full-screen windows that keep out
 * of, or use, the display cutout. A null window means the activity's own.
 */
public class NotchUtils {
    public static NotchUtils instance;

    public static synchronized NotchUtils getInstance() {
        if (instance == null) {
            instance = new NotchUtils();
        }
        return instance;
    }

    public void adaptDialog(Dialog dialog) {
        setCutoutMode(dialog.getWindow(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    public void setFullScreenDontUseStatus(Activity activity, Window window) {
        fullScreen(window != null ? window : activity.getWindow(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
    }

    public void setFullScreenUseStatus(Activity activity, Window window) {
        fullScreen(window != null ? window : activity.getWindow(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    public void fullScreen(Window window, int cutoutMode) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCutoutMode(window, cutoutMode);
    }

    public void setCutoutMode(Window window, int cutoutMode) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = cutoutMode;
        window.setAttributes(params);
    }
}
