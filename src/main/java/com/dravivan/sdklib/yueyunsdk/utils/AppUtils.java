/*
 * Derives version strings from the package versionName and a client type from the device maker.
 * Each version getter rereads the package info, splits versionName on dots and keeps the leading
 * digits of the wanted part, falling back to a default.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;

/**
 * 应用信息：版本号（versionName 的主、子版本）与终端类型
 */
public class AppUtils {

    private static String[] getVersionParts(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            YLog.e(e);
        }
        // A missing or empty versionName gives no parts, so the main version falls back to "1" and
        // the sub version to "0".
        return TextUtils.isEmpty(versionName) ? new String[0] : versionName.split("\\.");
    }

    private static String numericPart(String[] parts, int index, String def) {
        if (parts.length <= index) {
            return def;
        }
        // Drops everything from the first non-digit onward, so "4-beta" becomes "4", and "beta"
        // becomes empty and then takes the default.
        String digits = parts[index].replaceAll("\\D.*$", "");
        return TextUtils.isEmpty(digits) ? def : digits;
    }

    /**
     * 主版本号，如 versionName 3.4.3 为 "3"
     */
    public static String getMainVersion(Context context) {
        return numericPart(getVersionParts(context), 0, "1");
    }

    /**
     * 子版本号，如 versionName 3.4.3 为 "4"
     */
    public static String getSubVersion(Context context) {
        return numericPart(getVersionParts(context), 1, "0");
    }

    /**
     * 终端类型：2 android，华为 4，小米 5，OPPO 6，vivo 7
     */
    public static String getClientType() {
        // Build.MANUFACTURER is matched without regard to case, and any other maker gets the plain
        // android type.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunConfigs.CLIENT_TYPE_HUAWEI;
        } else if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunConfigs.CLIENT_TYPE_XIAOMI;
        } else if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunConfigs.CLIENT_TYPE_OPPO;
        } else if ("VIVO".equalsIgnoreCase(Build.MANUFACTURER)) {
            return YueyunConfigs.CLIENT_TYPE_VIVO;
        }
        return YueyunConfigs.CLIENT_TYPE;
    }
}
