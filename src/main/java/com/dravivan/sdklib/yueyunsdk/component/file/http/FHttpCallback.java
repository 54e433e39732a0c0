package com.dravivan.sdklib.yueyunsdk.component.file.http;

/**
 * http 文件传输结果回调：errorDesc 为 0 表示成功
 */
public interface FHttpCallback {

    void callback(boolean isSuccess, String fileCode, int errorDesc);
}
