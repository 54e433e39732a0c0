/*
 * Forwards each preference read, write and removal to JSPUtil, looking up YueyunClient's
 * application context on every call rather than keeping it.
 */
package com.dravivan.circlelib.utils;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * 朋友圈模块的 SharedPreferences 存取：交给 JSPUtil，使用客户端的 application context
 */
public class SPUtils {

    public static void put(String key, Object object) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), key, object);
    }

    public static Object get(String key, Object defaultObject) {
        return JSPUtil.get(YueyunClient.getInstance().getAppContext(), key, defaultObject);
    }

    public static void remove(String key) {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), key);
    }
}
