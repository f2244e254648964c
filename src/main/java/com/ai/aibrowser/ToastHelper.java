/*
 * Shows a toast for a string resource with the context held in ObjectStore, which must be set
 * before the first call.
 */
package com.ai.aibrowser;

import android.widget.Toast;

import com.filespro.base.core.utils.lang.ObjectStore;

public class ToastHelper {
    public static void show(int resId, int duration) {
        Toast.makeText(ObjectStore.getContext(), resId, duration).show();
    }
}
