/*
 * Collects the dialog's text and OK listener through chained setters, then show builds and shows a
 * fresh AlertDialog each time. It reports the showing through AnalyticsTracker and the log. Fields
 * left unset stay null and are passed to the AlertDialog builder as they are. The builder can be
 * reused for later shows.
 */
package com.ai.aibrowser;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A confirm dialog: a title, a text, an OK button that calls the listener, and cancel. The portal
 * is the path its showing is reported under.
 */
public class DialogBuilder {
    public String title;
    public String content;
    public String okButton;
    public OnConfirmListener okListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogBuilder setOkButton(String okButton) {
        this.okButton = okButton;
        return this;
    }

    public DialogBuilder setOnOkListener(OnConfirmListener listener) {
        okListener = listener;
        return this;
    }

    /**
     * Call this on the activity's UI thread, since it builds and shows a dialog there.
     */
    public void show(Activity activity, String tag, String portal) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(okButton, (d, which) -> {
                    // The OK listener is optional; without one, OK only dismisses the dialog.
                    if (okListener != null) {
                        okListener.onOK();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // The showing is reported once the dialog is up, whether or not the user then confirms.
        AnalyticsTracker.trackShow(portal);
        Logger.debug("DialogBuilder", "show " + tag);
    }
}
