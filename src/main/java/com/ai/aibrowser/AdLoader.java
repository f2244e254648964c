package com.ai.aibrowser;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an ad task's work off the main thread, then its callback on the main thread with what the
 * work threw, if anything.
 */
public class AdLoader {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract static class Task {
        public void execute() throws Exception {
        }

        public abstract void callback(Exception e);
    }

    public static void execute(Task task) {
        executor.execute(() -> {
            Exception error = null;
            try {
                task.execute();
            } catch (Exception e) {
                error = e;
            }
            Exception result = error;
            mainHandler.post(() -> task.callback(result));
        });
    }
}
