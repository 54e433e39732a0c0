/*
 * Sets the app icon badge count using the vendor-specific helper chosen by the lowercased device
 * brand. Xiaomi devices instead get a notification carrying the count, and only while the app is
 * in the background. setNotificationBadge builds that notification to open MainActivity and posts
 * it under one fixed id.
 */
package com.elnovio.saas.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.elnovio.baselib.compat.phonecompat.HTCCompat;
import com.elnovio.baselib.compat.phonecompat.HuaweiCompat;
import com.elnovio.baselib.compat.phonecompat.OppoCompat;
import com.elnovio.baselib.compat.phonecompat.SamsungCompat;
import com.elnovio.baselib.compat.phonecompat.SonyCompat;
import com.elnovio.baselib.compat.phonecompat.VivoCompat;
import com.elnovio.baselib.compat.phonecompat.XiaomiCompat;
import com.elnovio.baselib.compat.phonecompat.ZukCompat;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class BadgeUtils {
    /**
     * Returns false for a negative count, a null context, or any brand not listed. On Xiaomi it
     * returns true even when no notification is posted.
     */
    public static boolean setCount(int count, Context context) {
        final int c = count;
        final Context ctx = context;
        if (count < 0 || context == null) {
            return false;
        }
        boolean ret = false;
        Log.d("BRAND", Build.BRAND);
        switch (Build.BRAND.toLowerCase()) {
            case "xiaomi":
                ret = true;
                // the badge is shown through a notification only while the app is in the background
                if (!ProcessUtils.isBackground(YueyunClient.getInstance().getAppContext())) {
                    break;
                }
                // The notification is posted 300 ms later on the calling thread's looper. c and
                // ctx are the final copies the anonymous Runnable needs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNotificationBadge(c, ctx);
                    }
                }, 300);
                break;
            case "samsung":
                ret = SamsungCompat.setSamsungBadge(count, context);
                break;
            case "huawei":
            case "honor":
                ret = HuaweiCompat.setHuaweiBadge(count, context);
                break;
            case "oppo":
                // The second OPPO method is tried only when the first returns false.
                ret = OppoCompat.setOPPOBadge(count, context) ||
                        OppoCompat.setOPPOBadge2(count, context);
                break;
            case "vivo":
                ret = VivoCompat.setVivoBadge(count, context);
                break;
            case "lenovo":
                ret = ZukCompat.setZukBadge(count, context);
                break;
            case "htc":
                ret = HTCCompat.setHTCBadge(count, context);
                break;
            case "sony":
                ret = SonyCompat.setSonyBadge(count, context);
                break;
        }
        return ret;
    }

    public static boolean setNotificationBadge(int count, Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return false;
        }
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String message = "您有" + count + "条未读消息";
        String title = context.getResources().getString(R.string.app_name);
        Notification.Builder notification = NotificationUtils.getInstance()
                .getMsgNotification(title, message);
        notification.setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon_logo);
        Notification no = notification.build();
        // Assigning defaults replaces whatever the builder set, leaving only the default sound.
        no.defaults = Notification.DEFAULT_SOUND;
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            XiaomiCompat.setXiaomiBadge(count, no);
        }
        // A fixed id is used, so each call replaces the previous badge notification rather than
        // adding a new one.
        nm.notify(R.id.lv_msg, no);
        return true;
    }
}
