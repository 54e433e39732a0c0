// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent.HMSAgent): a vendor push service; connecting fails (no HMS here), so no token comes.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** The code HMSAgent gives when HMS is missing from the device. */
    private static final int HMS_NOT_AVAILABLE = -1005;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler callback) {
        if (callback != null) post(() -> callback.onConnect(HMS_NOT_AVAILABLE));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Push {

        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            if (handler != null) post(() -> handler.onResult(HMS_NOT_AVAILABLE, null));
        }

        public static void enableReceiveNormalMsg(boolean enable) {
        }

        public static void enableReceiveNotifyMsg(boolean enable) {
        }
    }
}
