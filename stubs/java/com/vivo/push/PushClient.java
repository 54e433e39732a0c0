// Stand-in for vivo push SDK (com.vivo.push.PushClient): a vendor push service; turning push on fails (not supported here) and there is no reg id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {

    /** The state vivo reports where its push service is not supported. */
    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(final IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
    }

    public String getRegId() {
        return null;
    }
}
