/*
 * Holds one eagerly created instance whose three-thread pool runs every task it creates, so at
 * most three downloads proceed at once and the rest wait in the queue.
 */
package com.dravivan.filedownloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载器：create(url) 建立下载任务，任务在下载线程池中用 HTTP GET 下载到指定路径
 */
public class FileDownloader {

    private static final FileDownloader IMPL = new FileDownloader();

    private static Context appContext;

    final ExecutorService executor = Executors.newFixedThreadPool(3);

    private FileDownloader() {
    }

    public static void setup(Context context) {
        // Keeps the application context, not the one given.
        appContext = context.getApplicationContext();
    }

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }
}
