/*
 * Reads the Xiaomi app id and app key from the application's manifest meta-data into static fields
 * that XiaomiPushRegister passes on when registering.
 */
package com.rm.sdkpushlib.xiaomi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class XiaomiPushParam {

    public static final String TAG = "XiaomiPushParam";
    public static String XIAOMI_APPID;
    public static String XIAOMI_APPKEY;
    public static String XIAOMI_APPID_TAG = "com.fj.pushsdk.xiaomi.appid";
    public static String XIAOMI_APPKEY_TAG = "com.fj.pushsdk.xiaomi.appkey";

    /**
     * Each value is stored only when non-empty, keeping the text after its first six (id) or seven
     * (key) characters; an unset field stays null or keeps an earlier value. Any exception is
     * printed and the fields stay as they were.
     */
    public static void readXiaomiKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo) {
                String appId = appInfo.metaData.getString(XIAOMI_APPID_TAG);
                if (!TextUtils.isEmpty(appId)) {
                    XIAOMI_APPID = appId.substring(6);
                }
                String appKey = appInfo.metaData.getString(XIAOMI_APPKEY_TAG);
                if (!TextUtils.isEmpty(appKey)) {
                    XIAOMI_APPKEY = appKey.substring(7);
                }
                Log.d(TAG, "readXiaomiKey: " + XIAOMI_APPID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
