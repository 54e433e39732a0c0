/*
 * Holds one check's address, its check time and its check files as a single string, serialized by
 * fastjson under keys "j", "k" and "l". Each accessor only reads or writes its field.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckInfo {
    @JSONField(name = "j")
    private String addr;
    @JSONField(name = "k")
    private long checkTime;
    @JSONField(name = "l")
    private String checkFiles;


    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckFiles() {
        return checkFiles;
    }

    public void setCheckFiles(String checkFiles) {
        this.checkFiles = checkFiles;
    }
}
