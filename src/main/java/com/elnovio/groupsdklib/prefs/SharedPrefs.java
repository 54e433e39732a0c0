/*
 * Reads and writes single values in the private SharedPreferences file "jump_group_share_data",
 * opened through the app context from YueyunClient. The Java type of the default or of the value
 * picks which typed getter or putter runs.
 */
package com.elnovio.groupsdklib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class SharedPrefs {

    /**
     * Returns null when defaultObj is null or of a type other than String, Integer, Boolean, Float
     * or Long. If the stored value has a different type than the default, the Android getter
     * throws ClassCastException.
     */
    public static Object getPreference(String key, Object defaultObj) {
        String name = "jump_group_share_data";
        int mode = Context.MODE_PRIVATE;
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(name, mode);
        if (defaultObj instanceof String) {
            return sp.getString(key, (String)defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer)defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean)defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float)defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long)defaultObj);
        } else {
            return null;
        }
    }

    public static void putPreference(String key, Object object) {
        String name = "jump_group_share_data";
        int mode = Context.MODE_PRIVATE;
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(name, mode);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String)object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer)object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean)object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float)object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long)object);
        } else {
            // Any other type, such as Double, is stored as its toString() text and can only be
            // read back with a String default; a null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }
        // commit writes to disk synchronously before returning.
        editor.commit();
    }
}
