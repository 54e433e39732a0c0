/*
 * Mutable holder for one request's fields: mid, cid, source and target ids, a message id, payload
 * bytes with their length, and the packet id, timeout and ack type. Equality covers only part of
 * these fields.
 */
package com.dravivan.sdklib.component.rmlib;

import java.util.Arrays;
import java.util.Objects;

public class ReqParam {
    private int mid;
    private int cid;
    private String fromIId;
    private String toIId;
    private String msgId;
    private byte[] data;
    private int len;
    private int uid;        // 包唯一的ID
    private int timeout;    // 请求超时时间
    private int ackType;    // 回复的类型

    /**
     * Only mid, cid, fromIId, toIId and the payload contents count. msgId, len, uid, timeout and
     * ackType are ignored, so two requests that differ only in uid are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReqParam reqParam = (ReqParam) o;
        return mid == reqParam.mid &&
                cid == reqParam.cid &&
                Objects.equals(fromIId, reqParam.fromIId) &&
                Objects.equals(toIId, reqParam.toIId) &&
                Arrays.equals(data, reqParam.data);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with the array hashed by content so equal
        // payloads give equal hashes.
        int result = Objects.hash(mid, cid, fromIId, toIId);
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        return "ReqParam{" +
                "mid=" + mid +
                ", cid=" + cid +
                ", fromIId='" + fromIId + '\'' +
                ", toIId='" + toIId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", data=" + Arrays.toString(data) +
                ", len=" + len +
                ", uid=" + uid +
                ", timeout=" + timeout +
                ", ackType=" + ackType +
                '}';

    }

    public String getFromIId() {
        return fromIId;
    }

    public void setFromIId(String fromIId) {
        this.fromIId = fromIId;
    }

    public String getToIId() {
        return toIId;
    }

    public void setToIId(String tIId) {
        this.toIId = tIId;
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

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps len in step with the array, which is stored by reference. A null array throws
     * NullPointerException on data.length after data has already been assigned.
     */
    public void setData(byte[] data) {
        this.data = data;
        setLen(data.length);
    }

    public int getLen() {
        return len;
    }

    /**
     * Can later set len to a value other than data.length.
     */
    public void setLen(int len) {
        this.len = len;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAckType() {
        return ackType;
    }

    public void setAckType(int ackType) {
        this.ackType = ackType;
    }
}
