/*
 * Keeps one shared instance. Once init has stored a Context, it registers five notification
 * channels on API 26 and later and hands out Notification.Builder objects for messages, call
 * float, calls and location. Each getter is tied to one channel ID, which it passes to
 * Android8Compat on API 26 and later. On older versions it instead builds a plain builder with
 * title, text, auto-cancel and the current time. init must run before any other instance method,
 * since context is null until then and every path reads it.
 */
package com.elnovio.baselib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.elnovio.baselib.R;
import com.elnovio.baselib.compat.androidversioncompat.Android8Compat;

public class NotificationUtils {
    public static final String TAG = "NotificationUtils";
    /**
     * Each ID is used both to create its channel and in the matching getter, so the two uses must
     * stay equal. Each NAME is the label passed alongside its ID.
     */
    public static final String LOCATION_CHANNEL_ID = "location";
    public static final String LOCATION_CHANNEL_NAME = "定位服务";
    public static final String VIDEO_CALL_CHANNEL_ID = "audio_video_call";
    public static final String VIDEO_CALL_CHANNEL_NAME = "音视频通话";

    public static final String VIDEO_CALL_END_CHANNEL_ID = "audio_video_call_end";
    public static final String VIDEO_CALL_END_CHANNEL_NAME = "音视频通话结束";

    public static final String CALL_FLOAT_CHANNEL_ID = "call_float";
    public static final String CALL_FLOAT_CHANNEL_NAME = "音视频通话浮动框";

    public static final String NEW_MSG_CHANNEL_ID = "new_msg";
    public static final String NEW_MSG_CHANNEL_NAME = "消息推送";

    private static NotificationUtils instance;
    /**
     * Set only by init. The getters call getApplicationContext on it, while getManager and
     * createCallChannel use it as given.
     */
    private Context context;

    /**
     * Cached by getManager on first use, so a later init with another context keeps the manager
     * obtained from the first one.
     */
    private NotificationManager mManager;

    private NotificationUtils() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static NotificationUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                if (instance == null) {
                    instance = new NotificationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Needs context to be set; before init, context.getSystemService throws a
     * NullPointerException.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }


    /**
     * The context is stored first because each creator below reaches it through getManager.
     * Calling init again re-runs channel creation with the same IDs.
     */
    public void init(Context context) {
        this.context = context;
        createMsgChannels();
        createCallFloatChannels();
        createAudioCallChannels();
        createLocationChannels();
    }

    /**
     * Notification channels only exist from API 26, so below that each creator does nothing.
     */
    private void createCallFloatChannels() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), CALL_FLOAT_CHANNEL_ID, CALL_FLOAT_CHANNEL_NAME);
        }
    }

    /**
     * On API 26 and later the builder comes from Android8Compat, bound to the call float channel.
     * Otherwise a builder without a channel is set up by hand.
     */
    public Notification.Builder getCallFloatNotification(String title, String content) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            return Android8Compat.getNotificationBuilder(context.getApplicationContext(), CALL_FLOAT_CHANNEL_ID, title, content);
        }
        // This constructor takes no channel. setAutoCancel(true) dismisses the notification when
        // it is tapped, and setWhen stamps it with the current time.
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        return builder;
    }

    private void createLocationChannels() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), LOCATION_CHANNEL_ID, LOCATION_CHANNEL_NAME);
        }

    }

    public Notification.Builder getLocationNotification(String title, String content) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            return Android8Compat.getNotificationBuilder(context.getApplicationContext(), LOCATION_CHANNEL_ID, title, content);
        }
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        return builder;
    }

    /**
     * Registers the call channel and the call end channel; only the first is given a sound URI.
     */
    private void createAudioCallChannels() {
        createCallChannel();
        createCallEndChannel();
    }

    private void createCallEndChannel() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), VIDEO_CALL_END_CHANNEL_ID, VIDEO_CALL_END_CHANNEL_NAME);
        }
    }

    private void createCallChannel() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.audio_video_call_convert);
            Android8Compat.createNotificationChannel(getManager(), VIDEO_CALL_CHANNEL_ID, VIDEO_CALL_CHANNEL_NAME, soundUri);
        }
    }

    /**
     * Builder for the call channel. Below API 26 the fallback builder sets no sound.
     */
    public Notification.Builder getCallNotification(String title, String content) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            return Android8Compat.getNotificationBuilder(context.getApplicationContext(), VIDEO_CALL_CHANNEL_ID, title, content);
        }
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        return builder;
    }



    /**
     * Public, unlike the other creators, so it can be called on its own, but only after init has
     * set context.
     */
    public void createMsgChannels() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            Android8Compat.createNotificationChannel(getManager(), NEW_MSG_CHANNEL_ID, NEW_MSG_CHANNEL_NAME);
        }
    }

    public Notification.Builder getMsgNotification(String title, String content) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            return Android8Compat.getNotificationBuilder(context.getApplicationContext(),
                    NEW_MSG_CHANNEL_ID, title, content);
        }
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        return builder;
    }


}
