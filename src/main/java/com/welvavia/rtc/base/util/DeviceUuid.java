package com.welvavia.rtc.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept in the app's preferences, so the same install reports
 * the same id.
 */
public class DeviceUuid {
    private static final String PREFS_FILE = "pano_device_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static String sDeviceId;

    public static synchronized String getDeviceID(Context context) {
        if (sDeviceId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            sDeviceId = prefs.getString(KEY_DEVICE_ID, null);
            if (sDeviceId == null) {
                sDeviceId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DEVICE_ID, sDeviceId).apply();
            }
        }
        return sDeviceId;
    }
}
