package com.solvolix.sdk.downloader;

/**
 * Stand-in for the ad SDK's downloader listener (not to be had here).
 */
public abstract class FileDownloadListener {
    public abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(BaseDownloadTask task);

    public abstract void error(BaseDownloadTask task, Throwable e);

    public abstract void warn(BaseDownloadTask task);
}
