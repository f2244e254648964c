/*
 * Holds the fixed engine table and the chosen engine, stored as "engine" in the private
 * "search_engine" preferences with "google" as the default. getSearchUrl looks up the chosen name,
 * so a stored name missing from the table gives null.
 */
package com.ai.aibrowser;

import android.content.SharedPreferences;

import com.filespro.base.core.utils.lang.ObjectStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The search engines and their search URLs; the chosen one is kept in settings.
 */
public class SearchEngineManager {
    /**
     * The LinkedHashMap keeps insertion order, so the picker lists google, bing, duckduckgo in
     * that order. Each value is a URL prefix ending in q=.
     */
    public static final Map<String, String> ENGINES = new LinkedHashMap<>();

    static {
        ENGINES.put("google", "https://www.google.com/search?q=");
        ENGINES.put("bing", "https://www.bing.com/search?q=");
        ENGINES.put("duckduckgo", "https://duckduckgo.com/?q=");
    }

    public static SearchEngineManager instance;

    public static synchronized SearchEngineManager getInstance() {
        if (instance == null) {
            instance = new SearchEngineManager();
        }
        return instance;
    }

    /**
     * Preferences are fetched on each call, so every read sees the latest apply.
     */
    public SharedPreferences settings() {
        return ObjectStore.getContext().getSharedPreferences("search_engine", 0);
    }

    public String getEngine() {
        return settings().getString("engine", "google");
    }

    public void setEngine(String engine) {
        settings().edit().putString("engine", engine).apply();
    }

    public String getSearchUrl() {
        return ENGINES.get(getEngine());
    }
}
