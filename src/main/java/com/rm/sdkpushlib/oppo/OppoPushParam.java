package com.rm.sdkpushlib.oppo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

/**
 * Copies the OPPO app key and secret from the application's meta-data into static fields that
 * OppoPushRegister passes to HeytapPushManager.
 */
public class OppoPushParam {

    public static final String TAG = "OppoPushParam";
    public static String OPPO_APPKEY;
    public static String OPPO_APPSECRET;
    public static String OPPO_APPKEY_TAG = "com.fj.pushsdk.oppo.appkey";
    public static String OPPO_APPSECRET_TAG = "com.fj.pushsdk.oppo.appsecret";

    public static void readOppoKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo) {
                // meta-data values carry their name as a prefix ("appkey:", "appsecret:") that is stripped here
                String appKey = appInfo.metaData.getString(OPPO_APPKEY_TAG);
                if (!TextUtils.isEmpty(appKey)) {
                    OPPO_APPKEY = appKey.substring(7);
                }
                String appSecret = appInfo.metaData.getString(OPPO_APPSECRET_TAG);
                if (!TextUtils.isEmpty(appSecret)) {
                    OPPO_APPSECRET = appSecret.substring(10);
                }
                Log.d(TAG, "readOppoKey: " + OPPO_APPKEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
