/*
 * Sends the user back to the login screen, either after switching accounts (optionally flagged as
 * kicked) or after logging out. Both paths reset the app badge and clear the image memory cache
 * and the transport cache. They then start the login activity with an extras bundle, send a local
 * finish broadcast and cancel the chat-message notification.
 */
package com.elnovio.saas;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.login.LoginActivity1;
import com.elnovio.saas.utils.BadgeUtils;

/**
 * Description:登录帮助类<br>
 */

public class LoginHelper {

    /**
     * Throwing here keeps the class static-only, even when the constructor is reached by
     * reflection.
     */
    private LoginHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Unlike exitAccount, this also stops the location service. When kicked is true it passes a
     * "kicked" extra; otherwise the bundle is empty and the extra is simply absent.
     */
    public static void switchAccount(Context context, boolean kicked) {
        LocationManager.getInstance().stopLocService();

        BadgeUtils.setCount(0, context);

        YImageLoader.getInstance().clearMemCache();

        TransportServiceShare.getInstance().clearCache();

        Context appContext = context.getApplicationContext();

        Bundle bundle = new Bundle();
        if (kicked) {
            bundle.putBoolean("kicked", true);
        }

        Intent intent = new Intent(appContext, LoginActivity1.class);

        intent.putExtras(bundle);
        context.startActivity(intent);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));

        cancelNotification(appContext);
    }

    public static void exitAccount(Context context) {

        BadgeUtils.setCount(0, context);

        YImageLoader.getInstance().clearMemCache();

        TransportServiceShare.getInstance().clearCache();


        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();

        Intent intent = new Intent(appContext, LoginActivity1.class);

        intent.putExtras(bundle);
        context.startActivity(intent);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));

        cancelNotification(context);
    }

    /**
     * 取消通知
     */
    private static void cancelNotification(Context context) {
        // The cancelled id is the one MessageReceiver posts its chat notification under, so
        // leaving the account removes any chat alert still showing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(R.id.lv_msg);
        }
    }

}
