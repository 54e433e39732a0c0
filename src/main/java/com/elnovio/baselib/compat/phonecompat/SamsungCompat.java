/*
 * Sets the app icon's badge count on Samsung launchers with one BADGE_COUNT_UPDATE broadcast
 * naming the package and launcher activity class. It returns false only when no launcher activity
 * is found. Otherwise it returns true once sent, without knowing whether anything received it.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.content.Intent;

public class SamsungCompat {

    /**
     * Samsung's launcher takes the count from a BADGE_COUNT_UPDATE broadcast.
     */
    public static boolean setSamsungBadge(int count, Context context) {
        String launcher = LauncherInfo.launcherClassName(context);
        if (launcher == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
        return true;
    }
}
