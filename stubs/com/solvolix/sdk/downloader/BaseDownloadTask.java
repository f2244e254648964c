package com.solvolix.sdk.downloader;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the ad SDK's download task (not to be had here): a GET through OkHttp written to
 * the path (a file, or a folder that takes the URL's last segment as the name), reported to the
 * listener on OkHttp's thread.
 */
public class BaseDownloadTask {
    public final OkHttpClient client;
    public final String url;
    public String path;
    public boolean pathAsDirectory;
    public FileDownloadListener listener;

    BaseDownloadTask(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getTargetFilePath() {
        return pathAsDirectory ? new File(path, Uri.parse(url).getLastPathSegment()).getPath() : path;
    }

    public void start() {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.error(BaseDownloadTask.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    int total = (int) r.body().contentLength();
                    listener.pending(BaseDownloadTask.this, 0, total);
                    int soFar = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(getTargetFilePath())) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            soFar += n;
                            listener.progress(BaseDownloadTask.this, soFar, total);
                        }
                    }
                    listener.completed(BaseDownloadTask.this);
                } catch (IOException e) {
                    listener.error(BaseDownloadTask.this, e);
                }
            }
        });
    }
}
