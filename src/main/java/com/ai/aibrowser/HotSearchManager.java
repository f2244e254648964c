/*
 * Loads the bundled hot-search list once, when getInstance first creates the instance. After that
 * it serves the list from memory. A read or parse failure, or a file that parses to null, leaves
 * the list empty. Then isHotListEmpty is true and getRecommendItem returns null.
 */
package com.ai.aibrowser;

import com.filespro.base.core.utils.lang.ObjectStore;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The hot searches shipped with the app (res/raw/hot_search.json); the first is the recommended one.
 */
public class HotSearchManager {
    public static HotSearchManager instance;
    public List<HotSearchItem> hotItems = new ArrayList<>();

    public static synchronized HotSearchManager getInstance() {
        if (instance == null) {
            instance = new HotSearchManager();
            // Loading happens inside the synchronized block, so no caller sees the instance before
            // its list is read.
            instance.load();
        }
        return instance;
    }

    public void load() {
        try (Reader reader = new InputStreamReader(ObjectStore.getContext().getResources().openRawResource(R.raw.hot_search), "UTF-8")) {
            // The TypeToken keeps the element type, so each element is parsed as a HotSearchItem.
            List<HotSearchItem> items = JsonUtils.gson.fromJson(reader, new TypeToken<List<HotSearchItem>>() {}.getType());
            if (items != null) {
                hotItems = items;
            }
        } catch (Exception e) {
            // Any failure is only logged, and the empty list set at construction stays.
            Logger.debug("HotSearchManager", "cannot read the hot searches: " + e);
        }
    }

    public boolean isHotListEmpty() {
        return hotItems.isEmpty();
    }

    public List<HotSearchItem> getHotItems() {
        // Returns the live list, so a caller's changes show up for every other caller.
        return hotItems;
    }

    public HotSearchItem getRecommendItem() {
        return hotItems.isEmpty() ? null : hotItems.get(0);
    }
}
