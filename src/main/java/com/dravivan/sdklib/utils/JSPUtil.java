/*
 * Wraps one private SharedPreferences file, dravivan_share_data, with static helpers that store,
 * read, remove and list values. put picks the editor method from the runtime type of the value,
 * and get picks the getter from the runtime type of the default, so the two must be called with
 * matching types for a key. Writes go through Editor.apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.dravivan.sdklib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 使用SharedPreferences来保存一些配置参数
 */
public class JSPUtil {

    public static final String FILE_NAME = "dravivan_share_data";

    /**
     * Types other than String, Integer, Boolean, Float and Long, such as Double, are stored as
     * their toString text; a null object throws NullPointerException in that last branch.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // Without apply or commit, the edits collected in this editor are discarded.
        editor.apply();
    }

    /**
     * 得到保存保存的参数
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * 移除某一个键值对
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in dravivan_share_data, not only one caller's keys.
        editor.clear();
        editor.apply();
    }

    /**
     * 查询某个 key 是否存在
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reports a key as present whatever type its value has, so true does not mean get with a
        // given default will succeed.
        return sp.contains(key);
    }

    /**
     * 返回所有的键值
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /**
     * 创建一个解决 SharedPreferencesCompat.apply 方法的一个兼容方法
     */
    private static class SharedPreferencesCompat {

        /**
         * Looked up once, when the nested class first initializes; it is null if Editor has no
         * apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();


        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {

                Class clz = SharedPreferences.Editor.class;

                return clz.getMethod("apply");

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * 如果找到则使用 apply 执行，否则使用 commit
         *
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Invokes apply reflectively; if the lookup failed or the call throws, control falls
            // through to the blocking commit instead.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.commit();
        }
    }
}
