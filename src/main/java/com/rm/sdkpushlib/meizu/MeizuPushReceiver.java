/*
 * Receives Meizu push callbacks. Only the registration result is acted on: its push id is passed
 * as the token to YueyunPush.handleGetToken. All other callbacks are overridden with empty bodies.
 */
package com.rm.sdkpushlib.meizu;

import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MeizuPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The push id returned by registration serves as this provider's token.
        String token = registerStatus.getPushId();
        YueyunPush.getYueyunPushInstance().handleGetToken(token);
    }

    /**
     * The tag, alias, notification, unregister and push-switch callbacks below are empty, so those
     * events get no handling here.
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }
}
