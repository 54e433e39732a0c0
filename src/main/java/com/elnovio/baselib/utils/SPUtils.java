/*
 * Wraps one private SharedPreferences file, named by FILE_NAME, with static helpers that store,
 * read, remove and clear typed values. put, get, remove(String) and clear open the file through
 * the context held by the YueyunClient singleton, so that client must be set up before they run.
 * remove(Context, String), contains and getAll use the caller's context but open the same file.
 * Each write helper ends with commit, which finishes writing before it returns.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {
    public static final String FILE_NAME = "jump_im_share_data";

    /**
     * Picks the editor method from the runtime type of object, so put("n", 5) stores an int and
     * put("n", 5L) a long. Any other type, such as a Double, is stored as its toString text, and a
     * null object throws NullPointerException at that call.
     */
    public static void put(String key, Object object) {
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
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

        editor.commit();
    }

    /**
     * The type of defaultObject chooses the getter and is also the value returned when the key is
     * absent, so get("n", 0) returns an Integer. A null or other-typed default returns null, and a
     * key stored under a different type makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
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

    public static void remove(String key) {
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Same removal as above, but the caller's context opens the file, so YueyunClient is not
     * needed here.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in this one file only; other preference files are untouched.
     */
    public static void clear() {
        SharedPreferences sp = YueyunClient.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Offers a reflective way to call Editor.apply, falling back to commit when that fails.
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first loaded; null if the lookup threw.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                YLog.e(e);
            }
            return null;
        }

        /**
         * Calls apply when it was found, which queues the write and returns at once. If the method
         * is null or the call throws, it falls back to commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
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
