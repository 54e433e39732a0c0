package com.dravivan.sdklib.yueyunsdk.common.service;

/**
 * 回复/推送的处理：onSuccess（成功回复或推送）与 onFailure（失败回复）给出回调 UI 的数据。
 * funcId 为空时用 mid/cid 生成的默认 funcId；postUI 为 false 时推送不通知 UI。
 */
public abstract class RspHandle {

    private Integer funcId;
    private boolean postUI = true;
    private Integer customErrorCode;

    public RspHandle() {
    }

    public RspHandle(int funcId) {
        this.funcId = funcId;
    }

    public RspHandle(boolean postUI) {
        this.postUI = postUI;
    }

    public abstract Object onSuccess();

    public Object onFailure() {
        return null;
    }

    public Integer getFuncId() {
        return funcId;
    }

    public boolean isPostUI() {
        return postUI;
    }

    /**
     * 回调 UI 时代替回复错误码的错误码，为空时用回复的错误码
     */
    public Integer getCustomErrorCode() {
        return customErrorCode;
    }
}
