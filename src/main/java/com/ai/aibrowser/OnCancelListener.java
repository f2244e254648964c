/*
 * A callback with no arguments for a cancelled action.
 */
package com.ai.aibrowser;

public interface OnCancelListener {
    void onCancel();
}
