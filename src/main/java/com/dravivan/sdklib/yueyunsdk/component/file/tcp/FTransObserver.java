/*
 * Base observer for file transfer events with default bodies, so subclasses override only the
 * events they need.
 */
package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * 文件传输观察者，按需覆盖：成功、失败（错误码）、进度、取消与其他事件
 */
public abstract class FTransObserver {

    public void onSuccess(FileTransferParam param, int code) {
        YLog.d("FTransObserver", "onSuccess: " + param + " code:" + code);
    }

    public void onFailure(FileTransferParam param, int errCode) {
        YLog.d("FTransObserver", "onFailure: " + param + " errCode:" + errCode);
    }

    /**
     * Progress is silent by default, unlike the other four events, which log through YLog.
     */
    public void onProgress(FileTransferParam param, long current, long total) {
    }

    public void onCancel(FileTransferParam param, int code) {
        YLog.d("FTransObserver", "onCancel: " + param + " code:" + code);
    }

    public void onOtherEvent(FileTransferParam param, int event) {
        YLog.d("FTransObserver", "onOtherEvent: " + param + " event:" + event);
    }
}
