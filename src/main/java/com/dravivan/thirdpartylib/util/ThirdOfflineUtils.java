/*
 * Process-wide switch, true by default, that says whether offline messages should be handled, with
 * synchronized access to the volatile flag.
 */
package com.dravivan.thirdpartylib.util;

/**
 * 是否需要处理离线消息的开关
 */

public class ThirdOfflineUtils {

    private volatile static boolean isNeedHandleOfflineMsg = true;
    public synchronized static boolean isNeedHandleOfflineMsg() {
        return isNeedHandleOfflineMsg;
    }

    public synchronized static void setNeedHandleOfflineMsg(boolean isNeedHandleOfflineMsg) {
        ThirdOfflineUtils.isNeedHandleOfflineMsg = isNeedHandleOfflineMsg;
    }

}
