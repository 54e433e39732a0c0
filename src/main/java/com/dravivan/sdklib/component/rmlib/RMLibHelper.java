/*
 * Static helper that exposes device info, network status, a native public key and app keys, plus
 * typed get/set access to one private SharedPreferences file named SP_PROTOCOL. Every method that
 * touches preferences or the manifest works through the Context stored by init, so init must run
 * first; until then mContext is null and those calls throw NullPointerException. Reads return the
 * stored value or the given default and log both key and value. Writes go through apply, which
 * updates the in-memory preferences at once and saves to disk in the background.
 */
package com.dravivan.sdklib.component.rmlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;
import com.lx.lxlib.LXLib;

public class RMLibHelper {

    private static final String PREFS_NAME = "SP_PROTOCOL";

    private static final String YUEYUNSDK_PUSH_KEY = "com.dravivan.yueyunsdk.pushkey";
    private static final String YUEYUNSDK_APPKEY = "com.dravivan.yueyunsdk.appkey";
    private static final String YUEYUN_KEY = "YUEYUN_KEY";
    private static final String TAG = "realme";

    private static final String PID = "PID";
    private static final String PUBKEY = "USERCKEY";


    /**
     * Process-wide context set by init; the last call wins.
     */
    private static Context mContext;

    private RMLibHelper() {
        super();
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static String getDeviceNumber() {
        return DeviceUtils.getDeviceNumber(mContext);
    }

    public static String getLocalIp() {
        return DeviceUtils.getLocalIp();
    }

    public static String getSimCardNumber() {
        return DeviceUtils.getSimCardNumber(mContext);
    }

    public static String getPhoneType() {
        return DeviceUtils.getModel();
    }

    public static String getMacAddress() {
        return DeviceUtils.getMacAddress(mContext);
    }

    /**
     * Delegates to the ZNetWork singleton and does not use the stored context.
     */
    public static int getNetworkType() {
        return ZNetWork.getInstance().getProtocolStatus();
    }

    public static boolean getBoolForKey(String key, boolean defValue) {
        boolean value = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
        Log.i(TAG, "getBoolForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static int getIntegerForKey(String key, int defValue) {
        int value = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
        Log.i(TAG, "getIntegerForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static float getFloatForKey(String key, float defValue) {
        float value = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(key, defValue);
        Log.i(TAG, "getFloatForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    /**
     * Doubles are kept as floats, so precision is that of float: writing 0.1 reads back as
     * 0.10000000149011612. A key stored under a non-float type makes SharedPreferences throw
     * ClassCastException here.
     */
    public static double getDoubleForKey(String key, double defValue) {
        float value = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(key, (float) defValue);
        Log.i(TAG, "getDoubleForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static String getStringForKey(String key, String defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        YLog.d("key:" + key + " defaultValue:" + defValue);
        String value = sp.getString(key, defValue);
        YLog.d("value:" + value);
        Log.i(TAG, "getStringForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    /**
     * The native library fills a fresh 16-byte buffer in place, and the array is returned as
     * filled.
     */
    public static byte[] getPubKey() {
        byte[] key = new byte[16];
        LXLib.getInstance().getPubKey(key);
        return key;
    }


    public static void setBoolForKey(String key, boolean value) {
        Log.i(TAG, "setBoolForKey key ------- " + key + "value ------ " + value);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.putBoolean(key, value);
        spEdit.apply();
    }


    public static void setIntegerForKey(String key, int value) {
        Log.i(TAG, "setIntegerForKey key ------- " + key + "value ------ " + value);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.putInt(key, value);
        spEdit.apply();
    }


    public static void setFloatForKey(String key, float value) {
        Log.i(TAG, "setFloatForKey key ------- " + key + "value ------ " + value);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.putFloat(key, value);
        spEdit.apply();
    }


    /**
     * Narrowed to float before storing, matching how getDoubleForKey reads it back.
     */
    public static void setDoubleForKey(String key, double value) {
        Log.i(TAG, "setDoubleForKey key ------- " + key + "value ------ " + value);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.putFloat(key, (float) value);
        spEdit.apply();
    }


    public static void setStringForKey(String key, String value) {
        Log.i(TAG, "setStringForKey key ------- " + key + "value ------ " + value);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.putString(key, value);
        spEdit.apply();
    }

    /**
     * Removing a key that is not stored leaves the file unchanged.
     */
    public static void removeForkey(String key) {
        Log.i(TAG, "removeForkey key ------- " + key);
        SharedPreferences.Editor spEdit = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        spEdit.remove(key);
        spEdit.apply();
    }


    /**
     * Hex digits are appended to the caller's builder, so any text already in it becomes part of
     * the upper-cased result. Each byte is masked to 0..255 and single digits get a leading zero,
     * so {0x0A, (byte) 0xFF} gives "0AFF". Null or empty input returns null and leaves the builder
     * untouched.
     */
    public static String bytesToHexString(byte[] src, StringBuilder stringBuilder) {
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Reads the app key from the application's manifest meta-data and drops its first seven
     * characters. If metaData or the entry is missing, the exception is caught and null is
     * returned. If substring throws on a short value, key keeps the unstripped value already
     * assigned.
     */
    public static String readYueyunKey() {
        String key = null;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                key = appInfo.metaData.getString(YUEYUNSDK_APPKEY);
                key = key.substring(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Returns 0 when the manifest has no such integer entry or when the lookup throws.
     */
    public static int readYueyunPushKey() {
        int pushKey = 0;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                pushKey = appInfo.metaData.getInt(YUEYUNSDK_PUSH_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushKey;
    }

    /**
     * Reads from preferences, not the manifest, and returns an empty string when nothing is stored
     * under YUEYUN_KEY.
     */
    public static String getYueyunKey() {
        return RMLibHelper.getStringForKey(YUEYUN_KEY, "");
    }

}
