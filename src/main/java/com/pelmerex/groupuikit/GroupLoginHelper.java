/*
 * Static helpers that leave the signed-in session. Both clear the launcher badge and the image
 * memory cache, open GroupLoginActivity, send a local finish broadcast and cancel the message
 * notification. switchAccount can also tell the login screen that the user was kicked.
 */
package com.pelmerex.groupuikit;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.pelmerex.groupuikit.login.GroupLoginActivity;

public class GroupLoginHelper {
   
    /**
     * Throws, so the class cannot be created even through reflection.
     */
    private GroupLoginHelper(){
	    throw new UnsupportedOperationException("cannot be instantiated");
	}
    

    public static void switchAccount(final Context context, boolean kicked) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        if(kicked){
            // The key is added only when kicked is true, so otherwise the login screen finds no
            // "kicked" extra at all.
            bundle.putBoolean("kicked", true);
        }
        Intent intent = new Intent(appContext, GroupLoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        
        // Sent after the login screen starts, through LocalBroadcastManager, so only receivers in
        // this process registered for this action get it.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(appContext);
    }
    
    public static void exitAccount(final Context context){
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(appContext, GroupLoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("yueyunsdk.action.finish.rm"));
        cancelNotification(context);
    }

    private static void cancelNotification(Context context){
        //Cancel the message notification
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Uses the R.id.lv_msg resource id as the notification id, so only a notification
            // posted with that same id is cancelled.
            notificationManager.cancel(R.id.lv_msg);
        }
    }
    
}
