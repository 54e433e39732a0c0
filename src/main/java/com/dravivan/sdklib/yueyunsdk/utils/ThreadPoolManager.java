/*
 * A lazily created singleton that owns one fixed pool of four threads. executeInFixedPool queues
 * work on that pool; when four tasks are already running, later ones wait in the pool's unbounded
 * queue. Null runnables are ignored.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理：固定大小线程池执行后台任务
 */
public class ThreadPoolManager {

    private static final int FIXED_POOL_SIZE = 4;

    private static volatile ThreadPoolManager ins;

    private final ExecutorService fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getIns() {
        if (ins == null) {
            synchronized (ThreadPoolManager.class) {
                if (ins == null) {
                    ins = new ThreadPoolManager();
                }
            }
        }
        return ins;
    }

    public void executeInFixedPool(Runnable runnable) {
        if (runnable != null) {
            fixedPool.execute(runnable);
        }
    }
}
