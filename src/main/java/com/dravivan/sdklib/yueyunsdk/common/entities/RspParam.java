/*
 * Holds one response from the lower network layer: error code, module and command ids, message id,
 * an extra param string, upstream length, fiid, tiid, timestamp, middleware module and command
 * ids, and a business tag. It is a plain mutable holder with a getter and setter for each field,
 * plus a copy constructor. The copy is a separate object whose String fields refer to the same
 * immutable strings, so later setters on one object do not change the other.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

/**
 * 请求方返回结果参数定义--底层回调--应答
 */
public class RspParam {

    /**错误码**/
    private int errcode;

    /**模块id**/
    private int mid;

    /**命令id**/
    private int cid;

    /**消息id**/
    private String msgId;

    /**拓展字段**/
    private String param = "";

    /**上行报文长度**/
    private int len;


    private String fiid;

    /**
     * 请求|应答
     */
    private String tiid;

    /**
     * 时间戳
     */
    private long timestamp;

    /**中间件模块id**/
    private int thirdMid;

    /**中间件命令id**/
    private int thirdCid;

    /**自定义业务参数**/
    private String businessTag;

    /**
     * Leaves errcode at 0, which equals ErrorCode.SUCCESS, so a new instance reads as success
     * until setErrcode is called. param starts as "" while the other strings start as null.
     */
    public RspParam(){

    }

    //复制构造
    public RspParam(RspParam param){
        // A null argument throws NullPointerException here, before any field is set.
        this.errcode = param.getErrcode();
        this.mid = param.getMid();
        this.cid = param.getCid();
        this.msgId = param.getMsgId();
        this.param = param.getParam();
        this.len = param.getLen();
        this.len = param.getLen();
        this.fiid = param.getFiid();
        this.tiid = param.getTiid();
        this.timestamp = param.getTimestamp();
        this.thirdMid = param.getThirdMid();
        this.thirdCid = param.getThirdCid();
        this.businessTag = param.getBusinessTag();
    }

    public String getFiid() {
        return fiid;
    }

    public void setFiid(String fiid) {
        this.fiid = fiid;
    }

    public String getTiid() {
        return tiid;
    }

    public void setTiid(String tiid) {
        this.tiid = tiid;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getParam() {
        return param;
    }

    /**
     * Accepts null, which replaces the "" default.
     */
    public void setParam(String param) {
        this.param = param;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getThirdMid() {
        return thirdMid;
    }

    public void setThirdMid(int thirdMid) {
        this.thirdMid = thirdMid;
    }

    public int getThirdCid() {
        return thirdCid;
    }

    public void setThirdCid(int thirdCid) {
        this.thirdCid = thirdCid;
    }

    @Override
    public String toString() {
        // param and businessTag are wrapped in single quotes, so an empty value prints as ''. The
        // other strings print bare, with null shown as null.
        return "RspParam{" +
                "errcode=" + errcode +
                ", mid=" + mid +
                ", cid=" + cid +
                ", msgId=" + msgId +
                ", param='" + param + '\'' +
                ", len=" + len +
                ", fiid=" + fiid +
                ", tiid=" + tiid +
                ", timestamp=" + timestamp +
                ", thirdMid=" + thirdMid +
                ", thirdCid=" + thirdCid +
                ", businessTag='" + businessTag + '\'' +
                '}';
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public String getBusinessTag() {
        return businessTag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
