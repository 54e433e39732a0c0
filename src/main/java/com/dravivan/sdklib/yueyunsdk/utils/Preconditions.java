/*
 * Argument guards that throw IllegalArgumentException with a message of the form "method: param is
 * …". For example, checkString(null, "send", "text") throws "send: text is empty". checkString
 * rejects null as well as "", checkListNotNull accepts an empty list, and checkInt rejects zero as
 * well as negatives.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 接口参数检查：不合法时抛出 IllegalArgumentException，信息写明方法与参数名
 */
public class Preconditions {

    public static void checkString(String value, String method, String param) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(method + ": " + param + " is empty");
        }
    }

    public static void checkNotNull(Object value, String method, String param) {
        if (value == null) {
            throw new IllegalArgumentException(method + ": " + param + " is null");
        }
    }

    public static void checkListNotNull(List<?> value, String method, String param) {
        if (value == null) {
            throw new IllegalArgumentException(method + ": " + param + " is null");
        }
    }

    public static void checkInt(int value, String method, String param) {
        if (value <= 0) {
            throw new IllegalArgumentException(method + ": " + param + " must be positive, was " + value);
        }
    }
}
