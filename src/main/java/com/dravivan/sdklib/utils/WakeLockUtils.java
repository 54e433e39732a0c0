/*
 * Holds at most one partial CPU wake lock in a static field, guarded by synchronized methods, so
 * acquire calls are ignored until releaseWakeLock clears it.
 */
package com.dravivan.sdklib.utils;

import android.content.Context;
import android.os.PowerManager;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class WakeLockUtils {
    private static PowerManager.WakeLock mWakeLock;

    /**
     * Read when the class initializes, so YueyunClient must already have an app context before any
     * method here runs.
     */
    private static Context mContext = YueyunClient.getInstance().getAppContext();

    /**
     * 电源锁，设备进入休眠后仍保持CPU运行
     */
    public synchronized static void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm =(PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockUtils");
            if (null != mWakeLock) {
                mWakeLock.acquire();
            }
        }
    }

    /**
     * 电源锁，设备进入休眠后仍保持CPU运行，超时后自动释放
     */
    public synchronized static void acquireWakeLockTimeout(long time) {
        if (null == mWakeLock) {
            PowerManager pm =(PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockUtils");
            if (null != mWakeLock) {
                mWakeLock.acquire(time);
            }
        }
    }


    public synchronized static void releaseWakeLock() {
        if (null != mWakeLock) {
            // A lock acquired with a timeout may have expired and no longer be held; the reference
            // is still cleared so the next acquire makes a new one.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
                mWakeLock = null;
            } else {
                mWakeLock = null;
            }
        }
    }
}
