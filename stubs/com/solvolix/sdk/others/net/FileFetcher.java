package com.solvolix.sdk.others.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the ad SDK's small-file fetcher (not to be had here): a GET through OkHttp whose
 * body is handed to the callback, on OkHttp's thread.
 */
public class FileFetcher {
    public static final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void success(java.io.InputStream is, String url);

        void failed(String msg);
    }

    public static void fetch(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.success(r.body().byteStream(), url);
                    } else {
                        callback.failed("HTTP " + r.code());
                    }
                }
            }
        });
    }
}
