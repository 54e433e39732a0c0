/*
 * Turns incoming chat-message broadcasts into a system notification. onReceive hands the intent to
 * a pool thread, which posts the message to a Handler after a short delay and drops any post still
 * waiting. When the Handler fires, the single notification slot is cleared and, if the app is in
 * the background, refilled from the message. buildNotification picks the title, text and tap
 * target from the chat type, while attachSoundAndVibrant applies the user's vibration and ringtone
 * settings to a notification.
 */
package com.elnovio.saas;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.saas.chat.chatcompat.GroupChatActivity;
import com.elnovio.saas.chat.chatcompat.SingleChatActivity;
import com.elnovio.saas.utils.ResourceUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;

public class MessageReceiver extends BroadcastReceiver {
    public static final String TAG = MessageReceiver.class.getSimpleName();

    /**
     * Debounce window: messages that arrive closer together than this collapse into one
     * notification, for the latest of them.
     */
    private static final long NOTIFY_MESSAGE_DELAY = 200;
    private static final int MESSAGE_NOTIFY = 1000;

    /**
     * The no-arg constructor binds this Handler to the looper of the thread that creates the
     * receiver, so notification work runs there rather than on the pool thread.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == MESSAGE_NOTIFY) {
                ImMessage message = (ImMessage) msg.obj;
                showImMessageNotification(message);
            }
            super.dispatchMessage(msg);
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent);

        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                if ("com.dravivan.basePro.service.ACTION_MESSAGE-saas".equals(intent.getAction())) {
                    ImMessage message = intent.getParcelableExtra("EXTRA_INSTANTMESSAGE");
                    // Removing the pending message before posting restarts the delay. Three
                    // messages 50 ms apart yield one notification, for the third, 200 ms after it
                    // arrives.
                    mHandle.removeMessages(MESSAGE_NOTIFY);
                    Message msg = mHandle.obtainMessage(MESSAGE_NOTIFY);
                    msg.obj = message;
                    mHandle.sendMessageDelayed(msg, NOTIFY_MESSAGE_DELAY);
                }
            }
        });
    }

    private Notification buildNotification(ImMessage imMessage, Context context) {

        String from = imMessage.getSenderId();
        String sessionId = imMessage.getChatId();
        String groupName;


        String nick = YueyunClient.getInstance().getFriendService().queryUserNick(from);
        String title;
        CharSequence content;
        Intent intent;
        // chat type 2 is a group chat
        if (2 == imMessage.getChatType()) {
            String defaultTitle = context.getString(R.string.group_message);
            IGroupEntity groupEntity = BaseServiceManager.getInstance().getGroupRouterService().queryGroupInfo(sessionId);
            if (groupEntity != null) {
                groupName = groupEntity.getGroupName();
            } else {
                groupName = defaultTitle;
            }
            title = groupName;

            if (imMessage.isSystemType()) {
                content = ResourceUtils.getChatInfo(context, imMessage.getMsgType(), imMessage.getSysMsgContent(), UIUtils.sp2px(16));
            } else {
                // In group chats, non-system text is prefixed with the sender's nickname and a
                // full-width colon, or with the raw sender id when no nickname is found.
                content = (TextUtils.isEmpty(nick) ? from : nick) + "：" + ResourceUtils.getChatInfo(context, imMessage.getMsgType(), imMessage.getMsgContent(), UIUtils.sp2px(16));
            }
            intent = GroupChatActivity.createIntent(context, sessionId);
        } else {
            String defaultTitle = context.getString(R.string.singlechat_message);
            title = TextUtils.isEmpty(nick) ? defaultTitle : nick;
            if (imMessage.isSystemType()) {
                content = ResourceUtils.getChatInfo(context, imMessage.getMsgType(), imMessage.getSysMsgContent(), UIUtils.sp2px(16));
            } else {
                content = ResourceUtils.getChatInfo(context, imMessage.getMsgType(), imMessage.getMsgContent(), UIUtils.sp2px(16));
            }
            // A tap on a single-chat notification opens the conversation keyed by the sender id,
            // while a group-chat tap uses the chat id.
            intent = SingleChatActivity.createIntent(context, from);
        }

        Notification.Builder builder = NotificationUtils.getInstance().getMsgNotification(title, content.toString());
        // Every notification uses request code 0, so for the same target activity
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent).setSmallIcon(R.drawable.icon_logo);
        Notification notification = builder.build();
        // Assigning defaults overwrites any default flags the builder set, leaving only the
        // default sound.
        notification.defaults = Notification.DEFAULT_SOUND;
        return notification;

    }

    private void showImMessageNotification(ImMessage imMessage) {
        Log.d(TAG, "showImMessageNotification: " + imMessage);
        Context context = YueyunClient.getInstance().getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The previous alert is cancelled even when showBadge posts no new one, so at most one
        // chat notification exists under this id.
        notificationManager.cancel(R.id.lv_msg);
        showBadge(context, notificationManager, imMessage);
    }

    private void showBadge(Context context, NotificationManager notificationManager, ImMessage message) {
        // A notification is posted only while the app is in the background, and never on devices
        // whose manufacturer string matches the excluded one, compared ignoring case.
        if (ProcessUtils.isBackground(YueyunClient.getInstance().getAppContext())) {
            if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                Notification notification = buildNotification(message, context);
                notificationManager.notify(R.id.lv_msg, notification);
            }
        }
    }

    /**
     * 声音和震动
     */
    private static void attachSoundAndVibrant(Notification notice, Context ctx) {
        boolean shake = (boolean) SPUtils.get("user_setting_shake", false);
        if (shake) {
            // The pattern alternates wait and vibrate times in milliseconds: 100 off, 400 on, 100
            // off, 400 on. The empty array in the else branch means no vibration.
            long[] ll = {100, 400, 100, 400};
            notice.vibrate = ll;
        } else {
            notice.vibrate = new long[]{};
        }
        boolean sound = (boolean) SPUtils.get("user_setting_voice", true);
        if (!sound) {
            notice.sound = null;
        } else {
            RingtoneManager notificationManager = new RingtoneManager(ctx);
            notificationManager.setType(RingtoneManager.TYPE_NOTIFICATION);
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("ring",
                    Context.MODE_PRIVATE);
            int checkedItem = sharedPreferences.getInt("ring", 0);
            // A stored choice of 0 selects the sound bundled in the app's resources. Any other
            // value n picks the ringtone at position n - 1, so 3 selects the third notification
            // ringtone.
            if (checkedItem == 0) {
                notice.sound = Uri.parse("android.resource://" + ctx.getPackageName() + "/2131689478");
            } else {
                Uri uri = notificationManager.getRingtoneUri(checkedItem - 1);
                notice.sound = uri;
            }
        }
    }

}
