/*
 * Gives empty default bodies for every callback, so a subclass overrides only what it needs.
 */
package com.dravivan.filedownloader;

/**
 * 下载监听：pending、progress、error 在主线程回调；blockComplete 在下载线程、文件写完后回调
 */
public abstract class FileDownloadSampleListener {

    /**
     * 已连接，开始下载
     */
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * Reported at most once per set minimum interval; totalBytes is -1 when the server sends no
     * length.
     */
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * 下载完成（下载线程）
     */
    protected void blockComplete(BaseDownloadTask task) {
    }

    /**
     * 重试用尽后下载失败
     */
    protected void error(BaseDownloadTask task, Throwable e) {
    }
}
