/*
 * Resolves resource IDs by type and name in the application package of the SDK client's context,
 * and reads strings and string arrays through them. getIdentifier yields 0 for an unknown name; -1
 * comes back only when the lookup throws.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class YResource {
    public static final int NO_RESOURCE_FOUND = -1;

    public static int getStringId(String idName) {
        return getResourceIdByName("string", idName);
    }


    public static int getDrawableId(String idName) {
        return getResourceIdByName("drawable", idName);
    }

    public static int getStringArrayId(final String idName) {
        return getResourceIdByName("array", idName);
    }

    private static int getResourceIdByName(String type, String idName) {
        // Starting at -1 means an exception, such as no client context, returns NO_RESOURCE_FOUND.
        int resource = -1;
        try {
            Context context = YueyunClient.getInstance().getAppContext();
            resource = context.getResources().getIdentifier(idName, type,
                    context.getPackageName());
        } catch (Exception e) {
            YLog.e(e);
        }
        return resource;
    }

    public static String getString(String resId) {
        String resString = null;
        try {
            Context context = YueyunClient.getInstance().getAppContext();
            // An unknown name resolves to ID 0, getString throws, and the catch returns null;
            // getStringArray behaves the same.
            resString = context.getResources().getString(
                    getStringId(resId));
        } catch (Exception e) {
            YLog.e(e);
        }
        return resString;
    }

    public static String[] getStringArray(final String resId) {
        String[] resString = null;
        try {
            Context context = YueyunClient.getInstance().getAppContext();
            resString = context.getResources().getStringArray(
                    getStringArrayId(resId));
        } catch (Exception e) {
            YLog.e(e);
        }
        return resString;
    }

    public static String getGifName(final String name, final String extension) {
        // Plain concatenation, so the extension needs its own dot: ("smile", ".gif") gives
        // "smile.gif".
        return name + extension;
    }
}
