/*
 * Reply carrier in which the two-argument constructor means success with error code 0, and mid and
 * cid are read back by shifting funcId.
 */
package com.dravivan.sdklib.yueyunsdk;

/**
 * 回调给 UI 的数据：funcId（高 8 位为 mid，低 8 位为 cid）、错误码（0 为成功）与数据。
 */
public class UIData {

    private int funcId;
    private int errorCode;
    private Object data;

    public UIData(int funcId, Object data) {
        this(funcId, 0, data);
    }

    public UIData(int funcId, int errorCode, Object data) {
        this.funcId = funcId;
        this.errorCode = errorCode;
        this.data = data;
    }

    /**
     * 由模块 id 与命令 id 生成默认 funcId：mid << 24 | cid，如 0x12/7 为 0x12000007。
     */
    public static int createDefaultFuncId(int mid, int cid) {
        // The masks keep each id to 8 bits, so mid 0x112 with cid 7 gives 0x12000007 and bits 8 to
        // 23 stay 0.
        return (mid & 0xff) << 24 | (cid & 0xff);
    }

    public int getFuncId() {
        return funcId;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public int getMid() {
        // The unsigned shift keeps mid in 0 to 255 even when bit 31 is set, so 0xFF000001 gives
        // 255.
        return funcId >>> 24;
    }

    public int getCid() {
        return funcId & 0xff;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getData() {
        return data;
    }

    public boolean isRspSuccess() {
        return errorCode == 0;
    }
}
