// Stand-in for Xiaomi push SDK (com.xiaomi.mipush.sdk.d, the obfuscated MiPushClient): a vendor push service; registering reaches no service, so there is no reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class d {

    /** The reg id of this device; none without the service. */
    public static String l(Context context) {
        return null;
    }

    /** Registers with the app id and key. */
    public static void c(Context context, String appId, String appKey) {
        Log.d("MiPushClient", "Xiaomi push is not available here: no reg id");
    }
}
