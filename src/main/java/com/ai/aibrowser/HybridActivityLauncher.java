/*
 * Opens MainActivity with the hybrid config's url as the "currentUri" extra.
 */
package com.ai.aibrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ai.aibrowser.main.MainActivity;
import com.filespro.component.hybid.data.hybrid.HybridConfig;

/**
 * Opens a hybrid page's url in the app's browser page.
 */
public class HybridActivityLauncher {
    public static void launch(Context context, HybridConfig.ActivityConfig config) {
        Intent intent = new Intent(context, MainActivity.class).putExtra("currentUri", config.getUrl());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
