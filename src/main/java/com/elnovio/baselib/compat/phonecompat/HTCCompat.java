/*
 * Sets the app icon's badge count on HTC launchers with two broadcasts, one naming the launcher
 * activity's component and one naming only the package. It returns false only when the app has no
 * launcher activity. Otherwise it returns true once both are sent, whether or not anything
 * received them.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class HTCCompat {

    /**
     * HTC's launcher takes the count from its SET_NOTIFICATION and UPDATE_SHORTCUT broadcasts.
     */
    public static boolean setHTCBadge(int count, Context context) {
        String launcher = LauncherInfo.launcherClassName(context);
        if (launcher == null) {
            return false;
        }
        Intent notification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        notification.putExtra("com.htc.launcher.extra.COMPONENT",
                new ComponentName(context.getPackageName(), launcher).flattenToShortString());
        notification.putExtra("com.htc.launcher.extra.COUNT", count);
        context.sendBroadcast(notification);

        Intent shortcut = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
        shortcut.putExtra("packagename", context.getPackageName());
        shortcut.putExtra("count", count);
        context.sendBroadcast(shortcut);
        return true;
    }
}
