/*
 * Reads the Meizu app id and key from the application's manifest meta-data into static fields for
 * later use in registration. A fixed-length prefix is cut from each value.
 */
package com.rm.sdkpushlib.meizu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class MeizuPushParam {

    /**
     * Stays null until readMeizuKey finds a non-empty value. A later read without that entry keeps
     * the old value.
     */
    public static String MEIZU_APPID;
    public static String MEIZU_APPKEY;
    public static String MEIZU_APPID_TAG="com.fj.pushsdk.meizu.appid";
    public static String MEIZU_APPKEY_TAG="com.fj.pushsdk.meizu.appkey";
    public static final String TAG="MeizuPushParam";

    public static void readMeizuKey(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // If the manifest has no meta-data at all, getString throws, and the catch below
            // swallows the error, leaving both fields unchanged.
            if (appInfo!=null) {
                // meta-data values carry a fixed prefix that is stripped here
                String temp= appInfo.metaData.getString(MEIZU_APPID_TAG);
                if(!TextUtils.isEmpty(temp)) {
                    // Takes the text after the first 6 characters. A shorter value throws, and the
                    // error is caught below.
                    MEIZU_APPID = temp.substring(6);
                }
                temp= appInfo.metaData.getString(MEIZU_APPKEY_TAG);
                if(!TextUtils.isEmpty(temp)) {
                    // The key's prefix is 7 characters long, one more than the id's.
                    MEIZU_APPKEY = temp.substring(7);
                }
                Log.d(TAG, "readMeizuKey: "+MEIZU_APPID+"--"+MEIZU_APPKEY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
