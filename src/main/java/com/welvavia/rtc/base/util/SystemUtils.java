package com.welvavia.rtc.base.util;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class SystemUtils {
    /**
     * Logs the call permissions the app lacks; the engine still starts without them.
     */
    public static boolean checkSelfPermission(Context context) {
        List<String> missing = SystemPermissionUtils.checkPermission(context);
        if (!missing.isEmpty()) {
            Log.w("[pano]", "missing permissions: " + missing);
        }
        return missing.isEmpty();
    }
}
