/*
 * A Dialog built from dialog_reward. Its Builder stores the image, message, button texts and
 * listeners, and show() applies them to a new dialog before showing it. OK only calls the confirm
 * listener and leaves the dialog open, so dismissal and the loading state are left to whoever
 * holds the returned dialog. Cancel dismisses first and then notifies.
 */
package com.ai.aibrowser.browser.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.aibrowser.OnConfirmListener;
import com.ai.aibrowser.R;

/**
 * The reward-ad prompt: an image, a message, an OK and a cancel button, and a loading state.
 */
public class RewardDialog extends Dialog {

    public RewardDialog(Context context) {
        super(context);
        // The content is set in the constructor so findViewById works straight after construction,
        // which Builder.show relies on.
        setContentView(R.layout.dialog_reward);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void showLoading() {
        findViewById(R.id.reward_loading).setVisibility(View.VISIBLE);
        // Disabling OK blocks further onOK calls until hideLoading turns it back on.
        findViewById(R.id.reward_ok).setEnabled(false);
    }

    public void hideLoading() {
        findViewById(R.id.reward_loading).setVisibility(View.GONE);
        findViewById(R.id.reward_ok).setEnabled(true);
    }

    public void dismissDialog() {
        dismiss();
    }

    public static class Builder {
        /**
         * Assigned by show(); each call makes a new dialog and replaces this reference.
         */
        public RewardDialog dialog;
        public String message;
        public OnConfirmListener okListener;
        // Named in full: Dialog brings its own OnCancelListener into scope.
        public com.ai.aibrowser.OnCancelListener cancelListener;
        public int imageRes;
        public String okText;
        public String cancelText;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnOkListener(OnConfirmListener listener) {
            okListener = listener;
            return this;
        }

        public Builder setOnCancelListener(com.ai.aibrowser.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setImage(int resId) {
            imageRes = resId;
            return this;
        }

        public Builder setButtonTexts(String ok, String cancel) {
            okText = ok;
            cancelText = cancel;
            return this;
        }

        /**
         * The click lambdas read the listener fields when tapped, not at show time, so a setter
         * called after show still affects later taps.
         */
        public RewardDialog show(Context context) {
            dialog = new RewardDialog(context);
            ((ImageView) dialog.findViewById(R.id.reward_image)).setImageResource(imageRes);
            ((TextView) dialog.findViewById(R.id.reward_message)).setText(message);
            Button ok = dialog.findViewById(R.id.reward_ok);
            ok.setText(okText);
            ok.setOnClickListener(v -> {
                if (okListener != null) {
                    okListener.onOK();
                }
            });
            Button cancel = dialog.findViewById(R.id.reward_cancel);
            cancel.setText(cancelText);
            cancel.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, so the listener always sees it
                // closed.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
