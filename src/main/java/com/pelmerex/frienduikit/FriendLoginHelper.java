/*
 * Ends the current account session from any screen. Each public method clears the app badge and
 * the image memory cache, opens the login screen, broadcasts a local finish action for other
 * screens to close on, and cancels the message notification.
 */
package com.pelmerex.frienduikit;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.pelmerex.frienduikit.login.FriendLoginActivity;

public class FriendLoginHelper {

    /**
     * Static-only helper: the constructor throws, so an instance cannot be made even through
     * reflection.
     */
    private FriendLoginHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void switchAccount(Context context, boolean forcedLogout) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        // Only a forced logout adds the kicked extra. Otherwise the login screen gets an empty
        // bundle.
        if (forcedLogout) {
            bundle.putBoolean("kicked", true);
        }
        Intent intent = new Intent(appContext, FriendLoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        //通知其它界面关闭
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(appContext);
    }

    /**
     * Same steps as a non-forced switchAccount, so the kicked extra is never set.
     */
    public static void exitAccount(Context context) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(appContext, FriendLoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        //通知其它界面关闭
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(context);
    }

    private static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancels the notification posted under the R.id.lv_msg id, and does nothing if the
            // service is unavailable.
            notificationManager.cancel(R.id.lv_msg);
        }
    }

}
