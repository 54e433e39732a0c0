/*
 * Receives Xiaomi push callbacks and acts on one of them: a successful register command result,
 * whose first argument is passed to YueyunPush as the token. Notifications, pass-through messages
 * and the separate register-result callback are only written to the verbose log.
 */
package com.rm.sdkpushlib.xiaomi;

import android.content.Context;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiaoMiPushReceiver extends PushMessageReceiver {
    private long mResultCode = -1;

    private String mReason;
    private String mCommand;
    private String mMessage;

    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("tester", "onNotificationMessageArrived is called. " + message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("tester", "onNotificationMessageClicked is called. " + message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("tester", "onReceivePassThroughMessage is called. " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v("tester", "onCommandResult is called. " + message.toString());
        //接收客户端向服务器发送命令消息后返回的响应
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();

        // The argument list may be null or shorter than two, so each entry is read only when
        // present and otherwise left null; with arguments ["id123"], cmdArg1 is "id123" and
        // cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Result code 0 marks a successful register; with any other code nothing is forwarded,
            // so this message records no token.
            if (message.getResultCode() == 0L) {
                YLog.d("tester", "tuisong xiaomi regId;" + cmdArg1);
                YueyunPush.getYueyunPushInstance().handleGetToken(cmdArg1);
            }

        } else if ("set-alias".equals(command)
                || "unset-alias".equals(command)
                || "set-account".equals(command)
                || "unset-account".equals(command)
                || "subscribe-topic".equals(command)
                || "unsubscibe-topic".equals(command)
                || "accept-time".equals(command)) {
            message.getResultCode();
        } else {
            message.getReason();
        }

    }

    /**
     * Token handling happens in onCommandResult above; this callback only logs.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // 接收客户端向服务器发送注册命令消息后返回的响应
        Log.v("tester", "onReceiveRegisterResult is called. " + message.toString());
    }

}
