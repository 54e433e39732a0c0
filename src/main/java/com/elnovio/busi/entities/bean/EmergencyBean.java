/*
 * Plain data holder for one emergency case record that fastjson maps from short JSON keys through
 * @JSONField. It links the case to goods, transport and order documents both by serial string and
 * by numeric id. It also records the contact, the chemical, the vehicle and trailer, the location
 * and the status. Getters and setters do no checks, so an absent key leaves an int or long at 0
 * and a string at null.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class EmergencyBean {
    /**
     * The keys run from a to q, skip r and s, continue with t to v, then move to two-letter keys
     * from aa. Any new field needs a key not already used in this list.
     */
    @JSONField(name = "a")
    private int id;
    @JSONField(name = "b")
    private String caseSerial;//案件编号
    @JSONField(name = "c")
    private String gSerial;//货单编号
    @JSONField(name = "d")
    private String tSerial;//运单编号
    @JSONField(name = "e")
    private String coSerial;//订单编号
    @JSONField(name = "f")
    private int userId;//案件联系人id
    @JSONField(name = "g")
    private String userName;//案件联系人名称
    @JSONField(name = "h")
    private int type;//案件类型
    @JSONField(name = "i")
    private long caseTime;//出事时间
    @JSONField(name = "j")
    private String msdsName;//化学品名称
    @JSONField(name = "k")
    private String carNo;//车牌号
    /**
     * Case location kept as an opaque string; this class neither parses nor validates it.
     */
    @JSONField(name = "l")
    private String point;
    @JSONField(name = "m")
    private String address;//案件地点
    @JSONField(name = "n")
    private String msg;//案件描述
    /**
     * No constant or check enforces the listed range, so any int from the JSON is stored as is.
     */
    @JSONField(name = "o")
    private int status;//案件状态：1，待处理；2，处理中；3，已处理
    /**
     * createTime and updateTime are raw longs, as caseTime is; this class does not convert or
     * compare them.
     */
    @JSONField(name = "p")
    private long createTime;
    @JSONField(name = "q")
    private long updateTime;

    /**
     * Load and unload addresses and the trailer number share the t to v keys and are plain strings
     * with no formatting applied.
     */
    @JSONField(name = "t")
    private String loadAddr;//起始地址
    @JSONField(name = "u")
    private String unloadAddr;//目的地址
    @JSONField(name = "v")
    private String guaNum;//挂车号

    /**
     * These numeric ids sit beside the serial strings gSerial, tSerial and coSerial above. Both
     * forms are stored independently, and nothing here checks that they refer to the same record.
     */
    @JSONField(name = "aa")
    private int gId;//货单id
    @JSONField(name = "ab")
    private int tId;//运单id
    @JSONField(name = "ac")
    private int coId;//订单id
    @JSONField(name = "ad")
    private int msdsId;
    @JSONField(name = "ae")
    private int carId;

    public String getGuaNum() {
        return guaNum;
    }

    public void setGuaNum(String guaNum) {
        this.guaNum = guaNum;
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

    public long getCaseTime() {
        return caseTime;
    }

    public void setCaseTime(long caseTime) {
        this.caseTime = caseTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCaseSerial() {
        return caseSerial;
    }

    public void setCaseSerial(String caseSerial) {
        this.caseSerial = caseSerial;
    }

    public String getgSerial() {
        return gSerial;
    }

    public void setgSerial(String gSerial) {
        this.gSerial = gSerial;
    }

    public String gettSerial() {
        return tSerial;
    }

    public void settSerial(String tSerial) {
        this.tSerial = tSerial;
    }

    public String getCoSerial() {
        return coSerial;
    }

    public void setCoSerial(String coSerial) {
        this.coSerial = coSerial;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsdsName() {
        return msdsName;
    }

    public void setMsdsName(String msdsName) {
        this.msdsName = msdsName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getgId() {
        return gId;
    }

    public void setgId(int gId) {
        this.gId = gId;
    }

    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    public int getCoId() {
        return coId;
    }

    public void setCoId(int coId) {
        this.coId = coId;
    }

    public int getMsdsId() {
        return msdsId;
    }

    public void setMsdsId(int msdsId) {
        this.msdsId = msdsId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }
}
