/*
 * Handles Huawei push callbacks. When a notification is opened or one of its buttons is clicked,
 * it cancels that notification using the id in the extras and logs the message text. Pass-through
 * messages and connection state are only logged. Each token received is handed to
 * YueyunPush.handleGetToken.
 */
package com.rm.sdkpushlib.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class HuaweiPushReceiver extends PushReceiver {
    private static final String TAG = HuaweiPushReceiver.class.getSimpleName();

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        YLog.d(TAG,"tuisong onEvent");
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id reads as 0, which is treated as "no notification to cancel".
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager =
                        (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content =
                            "-------tuisong -receive extented notification message: " + extras.getString("pushMsg");
            YLog.d(TAG, content);
        }
        // The base class still gets every event, including those that are not opened or clicked
        // notifications.
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle)
    {
        try {
            // If decoding fails, the exception is caught and printed, so the method still returns
            // false.
            String content = "Receive a Push pass-by message： " + new String(msg, "UTF-8")
                    + ",bundle:" + bundle;
            YLog.d(TAG,"onPushMsg : "+content );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        try {
            String content = "------tuisong ---The current push status： "
                    + (pushState ? "Connected" : "Disconnected");
            YLog.d(TAG,"onPushState :"+content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        YLog.d(TAG,"onToken:"+token+",bundle:"+extras);
        // The token is not stored here; storing it is left to the shared push object.
        YueyunPush.getYueyunPushInstance().handleGetToken(token);
    }
}
