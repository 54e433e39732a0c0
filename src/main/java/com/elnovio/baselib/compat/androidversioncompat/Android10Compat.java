package com.elnovio.baselib.compat.androidversioncompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Android10Compat {
    public static final String TAG = Android10Compat.class.getSimpleName();

    /**
     * Opens the activity through a full-screen notification instead of starting it directly.
     * reqCode is the notification id, so calling again with the same reqCode replaces the
     * notification already shown.
     */
    public static void startActivityBackground(Context context, Intent intent, Notification.Builder builder, int reqCode) {
        // The request code is reqCode. With FLAG_UPDATE_CURRENT, calls with the same reqCode whose
        // intents are equal apart from their extras share one PendingIntent, and it carries the
        // extras of the latest call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The priority matters only where notifications have no channel. Where they do, the
        // channel's importance decides whether the full-screen intent is shown.
        builder.setPriority(Notification.PRIORITY_HIGH)
                .setFullScreenIntent(pendingIntent, true);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d(TAG, "startActivityBackground notify: " + reqCode);
        notificationManager.notify(reqCode, builder.build());
    }
}
