package com.solvolix.sdk.downloader;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the ad SDK's file downloader (not to be had here): makes download tasks that fetch
 * through OkHttp.
 */
public class FileDownloader {
    public static FileDownloader instance;
    public final OkHttpClient client = new OkHttpClient();

    // The tasks need no context: each writes to the path it is given.
    public static void setup(Context appContext) {
    }

    public static synchronized FileDownloader getImpl() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(client, url);
    }
}
