/*
 * One hot search shipped in the app. Gson fills the fields by name, and url stays null when the
 * JSON lacks it.
 */
package com.ai.aibrowser;

/**
 * A hot search: a title, and the url it opens, if any. Read with Gson from {"title", "url"}.
 */
public class HotSearchItem extends QueryHistoryEntry {
    /**
     * The text that the query list's row shows.
     */
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getViewType() {
        return TYPE_HOT;
    }
}
