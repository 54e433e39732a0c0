/*
 * Sets the app icon's badge count on Sony launchers with one broadcast naming the launcher
 * activity and package. It returns false only when no launcher activity is found, otherwise true
 * once sent.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.content.Context;
import android.content.Intent;

public class SonyCompat {

    /**
     * Sony's launcher takes the count from an UPDATE_BADGE broadcast; 0 hides the badge.
     */
    public static boolean setSonyBadge(int count, Context context) {
        String launcher = LauncherInfo.launcherClassName(context);
        if (launcher == null) {
            return false;
        }
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcher);
        // The count is sent twice: as a flag that is true only above 0, and as text. So 0 or a
        // negative count sends "0" with the badge hidden, while 5 sends true and "5".
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }
}
