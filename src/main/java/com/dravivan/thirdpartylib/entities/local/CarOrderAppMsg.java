/*
 * Plain order record used as the base of CarCheckAppMsg and ExamAppMsg. It holds the driver, the
 * chemical name, the load and unload places, the load time and the weight, and fastjson serializes
 * each field under a one-letter key from "a" to "f". It holds no logic beyond getters and setters.
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

public class CarOrderAppMsg {

    @JSONField(name = "a")
    private String userName;            //司机姓名
    @JSONField(name = "b")
    private String msdsName;            //危化品名称
    @JSONField(name = "c")
    private String loadAddr;            //装货地点
    @JSONField(name = "d")
    private String unloadAddr;          //卸货地点
    /**
     * The load time is a long, while num below is an int, so the weight travels as a whole number
     * with no fraction part.
     */
    @JSONField(name = "e")
    private long loadTime;           //装货时间
    @JSONField(name = "f")
    private int num;                    //货物重量

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsdsName() {
        return msdsName;
    }

    public void setMsdsName(String msdsName) {
        this.msdsName = msdsName;
    }

    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
