/*
 * A builder-style task: setters return this, and start queues the work on the downloader's pool
 * and returns the id at once. The pool thread runs download up to autoRetryTimes + 1 times,
 * posting pending and progress to the main thread, calling blockComplete on the pool thread, and
 * posting error after the last failure.
 */
package com.dravivan.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一个下载任务：HTTP GET url，写入 path，按最小间隔回调进度，失败时按设置次数重试
 */
public class BaseDownloadTask {

    /**
     * Shared across tasks, so ids start at 1 and each new task in the process gets the next
     * number.
     */
    private static final AtomicInteger ID = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final FileDownloader downloader;
    private final String url;
    private final int id = ID.incrementAndGet();
    private String path;
    private int autoRetryTimes;
    /**
     * Milliseconds; left at 0, every chunk read posts a progress callback.
     */
    private int progressMinInterval;
    private FileDownloadSampleListener listener;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public BaseDownloadTask setCallbackProgressMinInterval(int minIntervalMs) {
        this.progressMinInterval = minIntervalMs;
        return this;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadSampleListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 开始下载，返回任务 id
     */
    public int start() {
        downloader.executor.execute(new Runnable() {
            @Override
            public void run() {
                Throwable last = null;
                // With autoRetryTimes 2 the loop makes up to three attempts; each restarts from
                // byte 0 and truncates the file.
                for (int attempt = 0; attempt <= autoRetryTimes; attempt++) {
                    try {
                        download();
                        if (listener != null) {
                            // Runs on the pool thread after the file is closed and before the
                            // method returns.
                            listener.blockComplete(BaseDownloadTask.this);
                        }
                        return;
                    } catch (Exception e) {
                        last = e;
                    }
                }
                // Only the last attempt's exception reaches the listener.
                final Throwable error = last;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.error(BaseDownloadTask.this, error);
                    }
                });
            }
        });
        return id;
    }

    private void download() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + code + " for " + url);
            }
            // -1 when the response has no Content-Length, and that value is passed on as the
            // total.
            final int total = conn.getContentLength();
            // Posted on each attempt, so a retried task can report pending more than once.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.pending(BaseDownloadTask.this, 0, total);
                }
            });
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int soFar = 0;
                // Starts far in the past so the first chunk always reports progress; halving
                // MIN_VALUE keeps now - lastProgress from overflowing.
                long lastProgress = Long.MIN_VALUE / 2;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    soFar += len;
                    // nanoTime is monotonic, so wall-clock changes cannot stall or burst progress.
                    long now = System.nanoTime() / 1000000;
                    // With a 500 ms interval, a report fires for the first chunk and then for the
                    // first chunk at least 500 ms later; the final count may go unreported, so
                    // completion is signalled by blockComplete.
                    if (now - lastProgress >= progressMinInterval) {
                        lastProgress = now;
                        final int current = soFar;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.progress(BaseDownloadTask.this, current, total);
                            }
                        });
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Without a listener nothing is posted, so the posted runnables may use listener without a
     * null check.
     */
    private void post(Runnable runnable) {
        if (listener != null) {
            MAIN.post(runnable);
        }
    }
}
