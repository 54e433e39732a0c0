/*
 * Static helpers that send the user back to CircleLoginActivity. Each one hides the app badge,
 * clears the image loader's memory cache, starts the login screen, broadcasts a fixed local action
 * and cancels one notification. switchAccount can mark the launch as kicked; exitAccount never
 * sets that flag.
 */
package com.pelmerex.circleuikit;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.pelmerex.circleuikit.login.CircleLoginActivity;

public class CircleLoginHelper {
    private CircleLoginHelper() {
        // Throws even when reached through reflection, so no instance can exist.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void switchAccount(Context context, boolean kicked) {
        YBadgeUtils.hideBadge(context);

        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        if (kicked) {
            // The "kicked" extra is added only when kicked is true; otherwise the bundle stays
            // empty.
            bundle.putBoolean("kicked", true);
        }
        Intent intent = new Intent(appContext, CircleLoginActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // get the action.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(appContext);
    }

    public static void exitAccount(Context context) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();

        Intent intent = new Intent(appContext, CircleLoginActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(
                new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(context);
    }

    private static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The id is the resource id R.id.lv_msg, so only a notification posted with that id
            // and no tag is cancelled.
            manager.cancel(R.id.lv_msg);
        }
    }
}
