/*
 * Sets the app icon's badge count on vivo launchers with one broadcast carrying the package,
 * launcher activity class and count. It returns false only without a launcher activity, otherwise
 * true once sent, whether or not it was received.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.content.Intent;

public class VivoCompat {

    /**
     * vivo's launcher takes the count from a CHANGE_APPLICATION_NOTIFICATION_NUM broadcast.
     */
    public static boolean setVivoBadge(int count, Context context) {
        String launcher = LauncherInfo.launcherClassName(context);
        if (launcher == null) {
            return false;
        }
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcher);
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
        return true;
    }
}
