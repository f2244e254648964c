/*
 * Keeps the search history in the SQLite file search.db at version 1. save upserts a query with
 * the current time and its url flag. query runs caller-supplied SQL and returns the queryNAME
 * column as HistoryItems through the callback. delete runs a delete with an optional raw clause.
 */
package com.ai.aibrowser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The stored queries: table queryTB, one row a name (queryNAME) with the time it was last used
 * (queryTIME) and whether it is an address (queryURL).
 */
public class SearchDatabase extends SQLiteOpenHelper {
    public static SearchDatabase instance;

    public interface SuggestionCallback {
        void onLoaded(ArrayList<HistoryItem> items);
    }

    public SearchDatabase(Context context) {
        super(context, "search.db", null, 1);
    }

    /**
     * Uses the application context, so the shared helper never holds on to an activity.
     */
    public static synchronized SearchDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SearchDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique name means a repeated query stays a single row.
        db.execSQL("create table queryTB (queryNAME text unique not null, queryTIME integer, queryURL integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(String query, boolean isUrl) {
        ContentValues values = new ContentValues();
        values.put("queryNAME", query);
        values.put("queryTIME", System.currentTimeMillis());
        values.put("queryURL", isUrl ? 1 : 0);
        // REPLACE swaps out the old row, e.g. "cats" saved at time t1 and again at t2 leaves one
        // row with time t2 and the newer url flag.
        getWritableDatabase().insertWithOnConflict("queryTB", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void query(String sql, SuggestionCallback callback) {
        ArrayList<HistoryItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            // The SQL must select queryNAME, or this throws IllegalArgumentException. An empty
            // result gives an empty list.
            int name = cursor.getColumnIndexOrThrow("queryNAME");
            while (cursor.moveToNext()) {
                items.add(new HistoryItem(cursor.getString(name)));
            }
        }
        // The callback runs synchronously on the caller's thread after the cursor is closed.
        callback.onLoaded(items);
    }

    public void delete(String table, String where) {
        // A null where deletes every row. Otherwise the text must include the word where, e.g.
        // "where queryURL = 1".
        getWritableDatabase().execSQL("delete from " + table + (where == null ? "" : " " + where));
    }
}
