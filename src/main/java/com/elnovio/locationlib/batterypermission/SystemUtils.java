/*
 * Reads the device brand from Build, logs the brand and manufacturer, and returns the brand
 * lowercased for matching.
 */
package com.elnovio.locationlib.batterypermission;

import android.os.Build;
import android.util.Log;

public class SystemUtils {

    public static String getDeviceBrand() {
        Log.d("ActivityManager", "ActivityManager getDeviceBrand: " +
                Build.BRAND + "," + Build.MANUFACTURER + ",");
        return Build.BRAND.toLowerCase();
    }



}
