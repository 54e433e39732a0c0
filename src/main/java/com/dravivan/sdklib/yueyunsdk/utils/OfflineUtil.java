/*
 * Holds one process-wide flag, true at start, read and written only through synchronized static
 * accessors, so every thread sees the latest value.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

/**
 * 是否正在处理登录后的离线消息的开关（IM 模块用，同 ThirdOfflineUtils）
 */
public class OfflineUtil {

    private volatile static boolean isNeedHandleOfflineMsg = true;

    public synchronized static boolean isNeedHandleOfflineMsg() {
        return isNeedHandleOfflineMsg;
    }

    public synchronized static void setNeedHandleOfflineMsg(boolean isNeedHandleOfflineMsg) {
        OfflineUtil.isNeedHandleOfflineMsg = isNeedHandleOfflineMsg;
    }
}
