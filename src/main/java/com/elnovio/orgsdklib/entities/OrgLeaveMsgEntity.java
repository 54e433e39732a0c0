/*
 * Holds one left message for an org: ids, publish and last-handled times, read and reply flags,
 * and the sent and reply LeaveMsgBean objects. Equality and hashing use msgId only, so two records
 * with the same msgId but different flags or beans count as one in a Set or as the same HashMap
 * key.
 */
package com.elnovio.orgsdklib.entities;

public class OrgLeaveMsgEntity {

    String orgId;
    String msgId;
    long pubTime;
    long lastHandleTime;
    private String targetUserId;
    private String pubUserId;

    private boolean readed;

    private boolean replyed;

    /**
     * Both beans stay null until their setters run.
     */
    LeaveMsgBean replyBean;

    LeaveMsgBean sendBean;


    @Override
    public String toString() {
        // Prints ids, times and flags but neither bean.
        return "OrgLeaveMsgEntity{" +
                "orgId='" + orgId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", pubTime=" + pubTime +
                ", lastHandleTime=" + lastHandleTime +
                ", targetUserId=" + targetUserId +
                ", pubUserId=" + pubUserId +
                ", readed=" + readed +
                ", replyed=" + replyed +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrgLeaveMsgEntity that = (OrgLeaveMsgEntity) o;
        return msgId != null ? msgId.equals(that.msgId) : that.msgId == null;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal entities hash alike. A null msgId gives 0.
        return msgId != null ? msgId.hashCode() : 0;
    }

    public LeaveMsgBean getReplyBean() {
        return replyBean;
    }

    public void setReplyBean(LeaveMsgBean replyBean) {
        this.replyBean = replyBean;
    }

    public LeaveMsgBean getSendBean() {
        return sendBean;
    }

    public void setSendBean(LeaveMsgBean sendBean) {
        this.sendBean = sendBean;
    }

    public long getLastHandleTime() {
        return lastHandleTime;
    }

    public void setLastHandleTime(long lastHandleTime) {
        this.lastHandleTime = lastHandleTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public boolean isReplyed() {
        return replyed;
    }

    public void setReplyed(boolean replyed) {
        this.replyed = replyed;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }
}
