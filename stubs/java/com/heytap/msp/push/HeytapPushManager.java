// Stand-in for OPPO/HeyTap push SDK (com.heytap.msp.push.HeytapPushManager): a vendor push service; registering fails (no service here) and hands back no register id.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    /** A non-zero code: the push service is not available. */
    private static final int CODE_NO_SERVICE = -1;

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_NO_SERVICE, "push service not available"));
    }

    public static void requestNotificationPermission() {
    }
}
