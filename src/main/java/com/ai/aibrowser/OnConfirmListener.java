/*
 * DialogBuilder calls this when the dialog's OK button is pressed.
 */
package com.ai.aibrowser;

public interface OnConfirmListener {
    void onOK();
}
