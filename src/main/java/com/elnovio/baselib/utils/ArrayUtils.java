package com.elnovio.baselib.utils;

import java.util.List;

public class ArrayUtils {

    /**
     * True for a null or an empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
