/*
 * Null-safe emptiness check: a null list and a list without elements both count as empty.
 */
package com.elnovio.busi.utils;

import java.util.List;

/**
 * 集合工具类
 */
public class ArrayUtils {

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
