/*
 * Creates notification channels and channel-bound notification builders for Android 8 and later.
 * Both channel creators start from makeNotificationChannel, which fixes default importance and
 * turns lights and vibration off. They differ only in sound: none, or a given URI with the default
 * audio attributes. Notifications from getNotificationBuilder are posted to the channel whose id
 * it is given, so that channel should be created first with one of these methods.
 */
package com.elnovio.baselib.compat.androidversioncompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

public class Android8Compat {

    public static void createNotificationChannel(NotificationManager manager, String channelId, String channelName) {
        NotificationChannel channel = makeNotificationChannel(channelId, channelName);
        // A null sound URI makes this channel silent.
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);
    }

    private static NotificationChannel makeNotificationChannel(String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setLightColor(Color.GREEN);
        // The green light color is stored, but lights are switched off here, so the color has no
        // visible effect.
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setDescription(channelName);

        return channel;
    }

    public static void createNotificationChannel(NotificationManager manager, String channelId, String channelName, Uri soundUri) {
        NotificationChannel channel = makeNotificationChannel(channelId, channelName);
        channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        manager.createNotificationChannel(channel);
    }

    /**
     * Auto-cancel removes the notification once the user taps it.
     */
    public static Notification.Builder getNotificationBuilder(Context context, String channelId, String title, String text) {
        return new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
    }
}
