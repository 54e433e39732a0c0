/*
 * Tells whether the caller runs on the main looper's thread, which is Android's UI thread.
 */
package com.welvavia.rtc.base.thread;

import android.os.Looper;

public class ThreadUtils {
    public static boolean runningOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
