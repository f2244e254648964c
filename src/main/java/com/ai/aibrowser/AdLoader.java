/*
 * Posts work to the main looper's queue. It runs after messages already queued, even when called
 * from the main thread.
 */
package com.ai.aibrowser;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an ad task's callback on the main thread, after what is queued there now.
 */
public class AdLoader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Task {
        void callback(Exception e);
    }

    public static void execute(Task task) {
        // The callback always gets a null exception, so it cannot see a failure.
        mainHandler.post(() -> task.callback(null));
    }
}
