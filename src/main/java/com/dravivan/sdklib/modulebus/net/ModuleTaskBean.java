/*
 * Package-private pair of a module id and a status, with both fields 0 until they are set.
 */
package com.dravivan.sdklib.modulebus.net;

/**
 * 单个模块的状态通知：模块ID与状态
 */
class ModuleTaskBean {

    private int mid;
    private int status;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
