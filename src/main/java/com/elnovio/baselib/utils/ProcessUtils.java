/*
 * Answers questions about the app's own processes from ActivityManager's running-process list or
 * from the package's launch intent. getProcessName finds the entry with the current pid, and
 * isAppProcess compares that name with the package name. isProcessRunning and isBackground search
 * the list by name, and the two launcher helpers read the component of the launch intent.
 */
package com.elnovio.baselib.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class ProcessUtils {
    public static final String TAG = ProcessUtils.class.getSimpleName();

    /**
     * Returns null when the system gives no process list or when no entry has this process's pid.
     */
    public static String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager
                .getRunningAppProcesses();

        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * True only in the process whose name equals the package name. A process declared with a
     * suffix, such as com.pkg:remote, or an unknown name gives false.
     */
    public static boolean isAppProcess(Context context) {
        String processName = getProcessName(context);

        if (!TextUtils.isEmpty(processName)) {
            boolean isAppProcess = processName.equals(context.getPackageName());
            Log.d(TAG, "yueyunsdk processName:" + processName + " getPackageName:"
                    + context.getPackageName() + " isAppProcess:" + isAppProcess);
            return isAppProcess;
        } else {
            return false;
        }
    }

    /**
     * 检查进程是否正在运行
     *
     * @return
     */
    public static boolean isProcessRunning(Context context, String proessName) {
        // Scans the whole list without stopping at the first match. Any entry whose name is
        // exactly equal makes the result true.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
            if (appProcess.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Uses the first entry named like the package. Any importance other than
     * IMPORTANCE_FOREGROUND, visible included, counts as background. If no entry matches, the
     * result stays false.
     */
    public static boolean isBackground(Context context) {
        boolean bbg = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.d("devlog", "mid=" + "0x" + " appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    bbg = true;
                    Log.d("devlog", "mid=" + "0x" + " background" + appProcess.processName);
                } else {
                    bbg = false;
                    Log.d("devlog", "mid=" + "0x" + " foreground" + appProcess.processName);
                }
                break;
            }
        }
        return bbg;
    }

    /**
     * 获取主activity全名
     */
    public static String getLauncherClassName(Context context) {
        // Returns an empty string, not null, when the package has no launch intent.
        ComponentName componentName = getLauncherComponentName(context);
        if (componentName != null) {
            return componentName.getClassName();
        } else {
            return "";
        }
    }

    /**
     * 获取主activity的component
     */
    public static ComponentName getLauncherComponentName(Context context) {
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // and that null is passed on to the caller.
        PackageManager installedPackages = context.getPackageManager();
        Intent launcherIntentForPackage = installedPackages
                .getLaunchIntentForPackage(context.getPackageName());
        if (launcherIntentForPackage != null) {
            return launcherIntentForPackage.getComponent();
        } else {
            return null;
        }
    }
}
