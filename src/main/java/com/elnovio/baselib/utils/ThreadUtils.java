/*
 * Runs background work and hands its outcome back to the main thread. executeByIo submits a
 * SimpleTask to a shared cached pool and keeps its Future on the task. The task's run posts
 * onSuccess or onFail through the main-looper Handler, and cancel marks the task, interrupts it
 * and posts onCancel. The volatile cancelled flag is checked before the work starts and again on
 * the main thread before delivery.
 */
package com.elnovio.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs SimpleTasks on an IO pool and delivers their outcome on the main thread.
 */
public class ThreadUtils {

    private static final String TAG = "ThreadUtils";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A cached pool makes threads as tasks need them and reuses idle ones, so a task does not wait
     * for others to finish.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    public static <T> void executeByIo(SimpleTask<T> task) {
        task.future = IO.submit(task);
    }

    public static void cancel(SimpleTask<?> task) {
        if (task != null) {
            task.cancel();
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs inline when already on the main thread instead of waiting behind queued messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * doInBackground runs on the pool; then onSuccess or onFail runs on the main thread, unless the
     * task was cancelled first, in which case only onCancel runs.
     */
    public abstract static class SimpleTask<T> implements Runnable {

        private volatile boolean cancelled;
        private volatile Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onCancel() {
            Log.d(TAG, "onCancel: " + this);
        }

        public void onFail(Throwable t) {
            Log.e(TAG, "onFail: ", t);
        }

        public void cancel() {
            // Only the first call has effect, so onCancel runs at most once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            if (future != null) {
                // true interrupts the pool thread if doInBackground is already running.
                future.cancel(true);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            try {
                final T result = doInBackground();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the main thread, so a cancel that lands after the work
                        // finished but before this runs still suppresses onSuccess.
                        if (!cancelled) {
                            onSuccess(result);
                        }
                    }
                });
            } catch (final Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            onFail(t);
                        }
                    }
                });
            }
        }
    }
}
