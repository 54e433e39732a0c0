/*
 * Offers static helpers over one app-wide SharedPreferences file whose value type is chosen at run
 * time from the Java object passed in. put picks the typed editor call from the value's class and
 * get picks the typed getter from the default's class, so a key must be read back with a default
 * of the type it was written with. Writes in put, both removes and clear use commit, which blocks
 * until the data is saved. The file name does not depend on the self id, so unlike
 * OrgConfigRuntime its data is the same for every user.
 */
package com.elnovio.orgsdklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.lang.reflect.Method;
import java.util.Map;

public class OrgSPUtils {
    /**
     * Mode 0, used throughout, is Context.MODE_PRIVATE.
     */
    public static final String FILE_NAME = "jump_saas_org_share_data";

    /**
     * 保存数据
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = YueyunClient.getInstance().getAppContext()
                .getSharedPreferences(FILE_NAME, 0).edit();
        // Checks run in order String, Integer, Boolean, Float, Long; any other type, such as
        // Double, is stored as its toString text, and a null value fails every check and throws
        // NullPointerException at toString.
        if ((value instanceof String)) {
            editor.putString(key, (String) value);
        } else if ((value instanceof Integer)) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if ((value instanceof Boolean)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ((value instanceof Float)) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if ((value instanceof Long)) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }


    /**
     * 得到保存数据的方法，我们根据默认值得到对应的数据
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sharedPreferences = YueyunClient.getInstance().getAppContext()
                .getSharedPreferences(FILE_NAME, 0);
        // A default of another type, or null, returns null without reading the key; a key stored
        // with a different type makes the typed getter throw ClassCastException, e.g. put(k, 5L)
        // then get(k, 0).
        if ((defaultValue instanceof String))
            return sharedPreferences.getString(key, (String) defaultValue);
        if ((defaultValue instanceof Integer))
            return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        if ((defaultValue instanceof Boolean))
            return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        if ((defaultValue instanceof Float))
            return Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        if ((defaultValue instanceof Long)) {
            return Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue()));
        }

        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        // Same file as remove(String), reached through the caller's context instead of the app
        // context from YueyunClient.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, 0).edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences.Editor editor = YueyunClient.getInstance().getAppContext()
                .getSharedPreferences(FILE_NAME, 0).edit();
        editor.clear();
        editor.commit();
    }


    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = YueyunClient.getInstance().getAppContext()
                .getSharedPreferences(FILE_NAME, 0).edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, 0);
        return sharedPreferences.contains(key);
    }


    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, 0);
        return sharedPreferences.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the class first loads; null when Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                YLog.e(e);
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Uses apply through reflection when it was found; if it is null or the invoke throws,
            // control falls through to commit so the edit is still saved.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                YLog.e(e);
            }
            editor.commit();
        }
    }

}
