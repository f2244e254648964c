/*
 * Stores one boolean in the private "guide" preferences. It reads false until setFlag, and no code
 * here clears it.
 */
package com.ai.aibrowser;

import com.filespro.base.core.utils.lang.ObjectStore;

/**
 * Whether the user has searched once, kept in the "guide" settings.
 */
public class GuideHelper {
    public static boolean isFlagSet() {
        return ObjectStore.getContext().getSharedPreferences("guide", 0).getBoolean("search_done", false);
    }

    public static void setFlag() {
        // apply writes in the background, but the in-memory value is true at once.
        ObjectStore.getContext().getSharedPreferences("guide", 0).edit().putBoolean("search_done", true).apply();
    }
}
