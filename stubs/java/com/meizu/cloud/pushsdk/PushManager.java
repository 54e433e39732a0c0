// Stand-in for Meizu push SDK (com.meizu.cloud.pushsdk.PushManager): a vendor push service; registering reaches no service, so no push id comes back.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
        Log.d("PushManager", "Meizu push is not available here: no push id");
    }
}
